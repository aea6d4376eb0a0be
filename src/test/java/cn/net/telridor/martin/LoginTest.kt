/*
 * Drives LoginActivity under Robolectric through phone and SMS-code login, input checks, a
 * WeiXinLoginEvent, and a ShanYanToken extra, then checks AppRouter's login state. launch builds
 * the activity from an intent, by default an explicit one to LoginActivity. requestCode types a
 * number, taps the code button and waits for the sent toast. code then reads that number's
 * expected code from stub data, so each test uses its own mobile number.
 */
package cn.net.telridor.martin

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.manager.AppRouter
import cn.briletia.gumpert.umeng.WeiXinLoginEvent
import cn.net.telridor.martin.event.UserLoginEvent
import cn.net.telridor.martin.model.beans.ShanYanToken
import cn.net.telridor.martin.ui.account.login.LoginActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val closesScreens = ClosesScreens()
    private fun launch(intent: Intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)) =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

    private fun LoginActivity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun LoginActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun code(mobile: String) = stubData("stub/sms?mobile=$mobile").asString

    private fun LoginActivity.requestCode(mobile: String) {
        type(R.id.et_phone, mobile)
        click(R.id.tv_get_code)
        idleUntil { toast() == "验证码已发送" }
    }

    @Test
    fun phoneAndSmsCodeLogInFromOpenLogin() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppRouter.openLogin(host)
        // The activity is built from the intent that AppRouter.openLogin started, so the test also
        // covers that route.
        val activity = launch(shadowOf(host).nextStartedActivity)
        var nickname = ""
        // The observer is tied to the activity's lifecycle and records the nickname carried by the
        // login event.
        LiveEventBus.get(UserLoginEvent::class.java).observe(activity) { nickname = it.user.nickname }
        activity.requestCode("17700001101")
        activity.type(R.id.et_code, code("17700001101"))
        activity.click(R.id.tv_login)
        idleUntil { activity.isFinishing }
        assertTrue(AppRouter.isLogin())
        assertEquals("17700001101", AppRouter.getUserInfo()!!.mobile)
        // For mobile 17700001101, the nickname is expected to end with its last four digits, 1101.
        assertEquals("用户1101", nickname)
    }

    @Test
    fun emptyOrWrongInputIsRefused() {
        val activity = launch()
        activity.click(R.id.tv_get_code)
        assertEquals("请输入手机号", toast())
        activity.requestCode("17700001102")
        activity.click(R.id.tv_login)
        Thread.sleep(300)
        idleFor(100)
        assertEquals("请输入验证码", toast())
        val code = code("17700001102")
        // Builds a wrong code by raising the first digit by one modulo 10 and keeping the rest: a
        // code starting with 4 becomes one starting with 5, and 9 wraps to 0.
        activity.type(R.id.et_code, "${(code[0] - '0' + 1) % 10}${code.drop(1)}")
        activity.click(R.id.tv_login)
        idleUntil { toast() == "验证码错误" }
        assertFalse(AppRouter.isLogin() || activity.isFinishing)
    }

    @Test
    fun weChatEventAndOneClickTokenLogIn() {
        val activity = launch()
        activity.requestCode("17700001103")
        activity.type(R.id.et_code, code("17700001103"))
        // Posting the event alone, with no tap on login, must finish the activity. The logged-in
        // mobile is still expected to be the one typed.
        LiveEventBus.get(WeiXinLoginEvent::class.java).post(WeiXinLoginEvent("state", "wx-code", 0))
        idleUntil { activity.isFinishing }
        assertEquals("17700001103", AppRouter.getUserInfo()!!.mobile)
        // Logging out first ensures that the next mobile comes from the token launch.
        AppRouter.logout()
        val oneClick = launch(Intent(activity, LoginActivity::class.java)
            .putExtra(LoginActivity.EXTRA_SHANYAN_TOKEN, ShanYanToken("shanyan-13900139000")))
        idleUntil { oneClick.isFinishing }
        assertEquals("13900139000", AppRouter.getUserInfo()!!.mobile)
    }
}
