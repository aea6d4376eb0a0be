/*
 * Checks the settings screen's logout and account deletion. Logout must clear the stored login and
 * user, post UserLogoutEvent and finish the screen. Deletion first asks for login, then removes
 * the account on the server, which the test confirms by replaying the old token.
 */
package cn.net.telridor.martin

import android.view.View
import app.account.repository.AccountRepository
import app.manager.AppRouter
import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.event.UserLogoutEvent
import cn.net.telridor.martin.model.beans.LoginResponse
import cn.net.telridor.martin.ui.account.setting.SettingsActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val closesScreens = ClosesScreens()
    private val activity by lazy { Robolectric.buildActivity(SettingsActivity::class.java).setup().get() }

    @Test
    fun logoutClearsLoginAndPostsEvent() {
        loginAs("17700001001")
        var events = 0
        // Observed with the activity as lifecycle owner, so the counter sees events only while the
        // screen is active.
        LiveEventBus.get(UserLogoutEvent::class.java).observe(activity) { events++ }
        activity.findViewById<View>(R.id.tv_logout).performClick()
        idleUntil { events == 1 }
        assertFalse(AppRouter.isLogin())
        assertNull(AppRouter.getUserInfo())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unregisterDeletesTheUser() {
        activity.findViewById<View>(R.id.tv_unregister).performClick()
        // Without login, unregister only shows a toast and keeps the screen open.
        idleUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertFalse(activity.isFinishing)
        loginAs("17700001002")
        val token = AppRouter.getToken()
        activity.findViewById<View>(R.id.tv_unregister).performClick()
        idleUntil { activity.isFinishing }
        assertFalse(AppRouter.isLogin())
        // The old token is saved back after deletion cleared it, so the profile request carries
        // the deleted user's credentials and must be refused with 401.
        AppRouter.saveLogin(LoginResponse(token = token))
        assertEquals(401, (runBlocking { AccountRepository.getUserInfo() } as APIResult.Error).code)
    }
}
