/*
 * Gives each screen a fixed creation order through abstract hooks, and a way to close its dialogs.
 */
package app.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's screens: sets getLayoutId() as the content and the title, then sets up the
 * immersion bar, the views and the data, in that order.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun getTitleText(): String

    open fun initImmersionBar() {}

    abstract fun initView()

    open fun initData() {}

    /**
     * Whether a swipe from the edge may close the screen.
     */
    open fun isSwipeBackEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initView so the views it looks up exist; initData runs last,
        // once they are ready.
        setContentView(getLayoutId())
        title = getTitleText()
        initImmersionBar()
        initView()
        initData()
    }

    /**
     * Closes the dialogs shown over this screen.
     */
    fun dismissOverlays() {
        // Only dialogs added directly to this screen's fragment manager are closed;
        // dismissAllowingStateLoss lets this run even after the state has been saved.
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }
}
