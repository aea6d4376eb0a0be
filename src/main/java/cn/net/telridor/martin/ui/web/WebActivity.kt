/*
 * Hosts a WebTabFragment that fills the whole content area. The fragment gets the URL from the
 * EXTRA_URL extra, or an empty string when that extra is missing.
 */
package cn.net.telridor.martin.ui.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * A web page of its own: the web tab's fragment showing the URL it was opened for.
 */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding one again
        // would stack a second.
        if (savedInstanceState == null) {
            val fragment = WebTabFragment()
            fragment.setCurrentUrl(intent.getStringExtra(EXTRA_URL) ?: "")
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
    }
}
