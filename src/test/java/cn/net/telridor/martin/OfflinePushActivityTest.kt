/*
 * Checks how OfflinePushActivity routes a push click. It reads a JSON string from the "body" extra
 * and opens WebActivity for extra.push_target_url, or MainActivity otherwise. click builds the
 * activity with the given intent, requires it to be finishing right after setup and returns the
 * intent started through the application.
 */
package cn.net.telridor.martin

import android.content.Intent
import cn.briletia.gumpert.umeng.OfflinePushActivity
import cn.net.telridor.martin.ui.main.MainActivity
import cn.net.telridor.martin.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfflinePushActivityTest {
    @get:Rule val closesScreens = ClosesScreens()
    private fun click(intent: Intent): Intent {
        val activity = Robolectric.buildActivity(OfflinePushActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        // The started intent is read from the application's shadow, not from the finishing
        // activity's.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun pushTargetUrlOpensItsWebPage() {
        val url = System.getProperty("martin.api.url") + "h5/mall"
        val started = click(Intent().putExtra("body", """{"extra":{"push_target_url":"$url"}}"""))
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertEquals(url, started.getStringExtra(WebActivity.EXTRA_URL))
    }

    @Test
    fun brokenMissingOrTargetlessBodyOpensTheMainScreen() {
        // Malformed JSON, a missing body and a body without the target all fall back to the main
        // screen.
        for (intent in listOf(Intent().putExtra("body", "{broken"), Intent(), Intent().putExtra("body", """{"extra":{}}"""))) {
            assertEquals(MainActivity::class.java.name, click(intent).component!!.className)
        }
    }
}
