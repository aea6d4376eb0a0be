/*
 * Checks when MainActivity and MainPageDialogQueue let main-page dialogs appear: the event ad
 * dialog tagged EVENT_DIALOG and the clipboard token dialog tagged token_dialog. The queue is an
 * object, and its private pending collection and runningRequests counter are read by reflection,
 * so these names must match its declarations. Most tests trigger work through lifecycle steps,
 * LiveEventBus posts of UserLoginEvent and AppNeedClipboard, and clipboard text, then assert which
 * dialog fragment is present. The last test calls begin, end, tryShowDialog and notifyDismiss
 * directly.
 */
package cn.net.telridor.martin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import cn.briletia.gumpert.common.event.AppNeedClipboard
import cn.net.telridor.martin.event.UserLoginEvent
import cn.net.telridor.martin.model.beans.UserInfo
import cn.net.telridor.martin.ui.account.login.LoginActivity
import cn.net.telridor.martin.ui.main.MainActivity
import cn.net.telridor.martin.ui.main.dialog.AdDialog
import cn.net.telridor.martin.ui.main.dialog.MainPageDialogQueue
import cn.net.telridor.martin.ui.web.WebActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainPageDialogsTest {
    @get:Rule val closesScreens = ClosesScreens()
    private val base = System.getProperty("martin.api.url")

    /**
     * getDeclaredField searches only the object's own class, not its superclasses.
     */
    private fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }

    private val pending get() = field(MainPageDialogQueue, "pending").get(MainPageDialogQueue) as MutableCollection<*>
    private val running get() = field(MainPageDialogQueue, "runningRequests").getInt(MainPageDialogQueue)

    private fun MainActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    private fun copy(context: Context, text: String) =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", text))

    @Test
    fun eventAdAfterResumeThenClipboardTokenDialogOpensTargetOrLogin() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        val main = controller.get()
        // Real and looper time both pass before resume, and still no event dialog may appear until
        // the activity is resumed.
        Thread.sleep(1200)
        idleFor(1200)
        assertNull(main.dialog("EVENT_DIALOG"))
        controller.resume().visible()
        idleUntil { main.dialog("EVENT_DIALOG") != null }
        val ad = main.dialog("EVENT_DIALOG") as AdDialog

        // Clipboard text set while the ad shows must be picked up after stop and restart. Its
        // dialog must be held in pending while the ad is on screen.
        copy(main, "MTWZ2025")
        controller.pause().stop()
        controller.restart().resume()
        idleUntil { pending.size == 1 }
        assertNull(main.dialog("token_dialog"))
        // Clicking the ad image opens its URL and must let the held token dialog appear
        // afterwards.
        ad.requireView().findViewById<View>(R.id.iv_ad_image).performClick()
        assertEquals(base + "h5/ad/newcomer", shadowOf(main).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
        idleUntil { main.dialog("token_dialog") != null }

        val token = main.dialog("token_dialog")!!.requireView()
        assertEquals("违章查询福利", token.findViewById<TextView>(R.id.tv_title).text)
        val go = token.findViewById<TextView>(R.id.tv_go)
        assertEquals("立即领取", go.text)
        // While logged out, the button must open LoginActivity and leave the dialog open.
        go.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNotNull(main.dialog("token_dialog"))
        // After login, the same button must open the target URL and close the dialog.
        loginAs("13800138000")
        go.performClick()
        idleUntil { main.dialog("token_dialog") == null }
        assertEquals(base + "h5/violation?from=token", shadowOf(main).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
    }

    @Test
    fun requestsRepeatedBeforeTheirRepliesStillShowTheirDialog() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.dialog("EVENT_DIALOG") != null }
        (main.dialog("EVENT_DIALOG") as AdDialog).dismiss()
        idleUntil { main.dialog("EVENT_DIALOG") == null }
        // Two login events are posted before either reply arrives. Once no request is running, an
        // event dialog must still be showing.
        repeat(2) { LiveEventBus.get(UserLoginEvent::class.java).post(UserLoginEvent(UserInfo())) }
        idleUntil { running == 0 && main.dialog("EVENT_DIALOG") != null }
        // More than one event dialog may be queued, so they are dismissed until none is left.
        while (main.dialog("EVENT_DIALOG") != null) {
            (main.dialog("EVENT_DIALOG") as AdDialog).dismiss()
            idleUntil { true }
        }

        // Clipboard text that matches no token must end with no dialog once the request completes.
        copy(main, "NOPE")
        LiveEventBus.get(AppNeedClipboard::class.java).post(AppNeedClipboard())
        idleUntil { running == 0 }
        assertNull(main.dialog("token_dialog"))
        copy(main, "MTXC8888")
        // Two identical posts must still end with the token dialog shown.
        repeat(2) { LiveEventBus.get(AppNeedClipboard::class.java).post(AppNeedClipboard()) }
        idleUntil { main.dialog("token_dialog") != null }
        assertEquals("洗车券", main.dialog("token_dialog")!!.requireView().findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun aRequestCancelledWithItsScreenStillFreesTheQueue() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        copy(controller.get(), "MTXC8888")
        LiveEventBus.get(AppNeedClipboard::class.java).post(AppNeedClipboard())
        // Destroying the activity while one request is in flight must still bring the running
        // count back to zero.
        idleUntil { running == 1 }
        controller.pause().stop().destroy()
        idleUntil { running == 0 }
    }

    @Test
    fun queueHoldsWhileRequestsRunAndShowsOneDialogAtATime() {
        val shown = mutableListOf<String>()
        // Between begin and end, tryShowDialog only queues, so "a" must not run yet.
        MainPageDialogQueue.begin()
        MainPageDialogQueue.tryShowDialog(MainPageDialogQueue.DialogType.EVENT) { shown += "a"; true }
        assertEquals(listOf<String>(), shown)
        MainPageDialogQueue.end()
        // While "a" is showing, the next two requests wait. notifyDismiss then runs them in order,
        // and "dropped" returns false, so "b" runs straight after it.
        MainPageDialogQueue.tryShowDialog(MainPageDialogQueue.DialogType.EVENT) { shown += "dropped"; false }
        MainPageDialogQueue.tryShowDialog(MainPageDialogQueue.DialogType.EVENT) { shown += "b"; true }
        assertEquals(listOf("a"), shown)
        MainPageDialogQueue.notifyDismiss()
        assertEquals(listOf("a", "dropped", "b"), shown)
        // Dismissing "b" leaves the shared queue object idle for the tests that follow.
        MainPageDialogQueue.notifyDismiss()
    }
}
