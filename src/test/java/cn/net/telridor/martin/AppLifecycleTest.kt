/*
 * Checks that AppLifecycleObserver posts background, foreground and clipboard events as activities
 * stop and restart, and that ActivityStack keeps the top activity across recreation and
 * destruction.
 */
package cn.net.telridor.martin

import android.os.Looper
import androidx.lifecycle.Observer
import app.activity.ActivityStack
import app.activity.AppLifecycleObserver
import cn.briletia.gumpert.common.event.AppBackgroundEvent
import cn.briletia.gumpert.common.event.AppForegroundEvent
import cn.briletia.gumpert.common.event.AppNeedClipboard
import cn.net.telridor.martin.ui.account.login.LoginActivity
import cn.net.telridor.martin.ui.splash.SplashActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import framework.component.module.registry.ModuleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest {
    @get:Rule val closesScreens = ClosesScreens()
    @Test
    fun backgroundForegroundClipboardAndTopActivity() {
        // A new process's observer: the app's own one has counted the activities of earlier tests.
        val app = RuntimeEnvironment.getApplication()
        ModuleRegistry.unregisterModules(app)
        app.registerActivityLifecycleCallbacks(AppLifecycleObserver())
        // Events are recorded in arrival order; observeForever needs no owner, so the finally
        // block must remove the observers or later tests would still hear them.
        val events = mutableListOf<String>()
        val background = Observer<AppBackgroundEvent> { events += "background" }
        val foreground = Observer<AppForegroundEvent> { events += "foreground" }
        val clipboard = Observer<AppNeedClipboard> { events += "clipboard" }
        LiveEventBus.get(AppBackgroundEvent::class.java).observeForever(background)
        LiveEventBus.get(AppForegroundEvent::class.java).observeForever(foreground)
        LiveEventBus.get(AppNeedClipboard::class.java).observeForever(clipboard)
        // Idles the main looper so pending posts are delivered, then checks and clears the
        // recorded events.
        fun step(vararg expected: String) {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(expected.toList(), events)
            events.clear()
        }
        try {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
            assertSame(login.get(), ActivityStack.getTopActivity())
            // Starting the first activity sends nothing.
            step()
            login.pause().stop()
            step("background")
            login.restart().resume()
            // Coming back sends foreground and then clipboard, in that order.
            step("foreground", "clipboard")
            login.recreate()
            // Recreation sends no event, and login.get() now returns the recreated instance, which
            // is on top.
            step()
            assertSame(login.get(), ActivityStack.getTopActivity())

            login.pause().stop()
            step("background")
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
            assertSame(splash.get(), ActivityStack.getTopActivity())
            // A new activity started while the app is in the background sends no foreground event
            // here.
            step()
            splash.pause().stop().destroy()
            // Destroying the started splash sends background again, and the top falls back to
            // login.
            step("background")
            assertSame(login.get(), ActivityStack.getTopActivity())
            login.restart()
            // Restarting login brings foreground and clipboard again.
            step("foreground", "clipboard")
        } finally {
            LiveEventBus.get(AppBackgroundEvent::class.java).removeObserver(background)
            LiveEventBus.get(AppForegroundEvent::class.java).removeObserver(foreground)
            LiveEventBus.get(AppNeedClipboard::class.java).removeObserver(clipboard)
        }
    }
}
