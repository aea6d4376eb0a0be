/*
 * Holds the login state in preferences: a non-empty token means logged in, and the user is stored
 * as JSON. Each change is saved first and then posted on LiveEventBus, so observers that read the
 * state back see the new value. The open methods route to the login screen, an H5 page or a target
 * url, choosing by that state.
 */
package app.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.client.android.core.config.UrlConfig
import cn.net.telridor.martin.event.UserInfoChangedEvent
import cn.net.telridor.martin.event.UserLoginEvent
import cn.net.telridor.martin.event.UserLogoutEvent
import cn.net.telridor.martin.model.beans.IUserStateRelayData
import cn.net.telridor.martin.model.beans.LoginResponse
import cn.net.telridor.martin.model.beans.UserInfo
import cn.net.telridor.martin.ui.account.login.LoginActivity
import cn.net.telridor.martin.utils.MartinRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import framework.core.common.base.app.AppContextHolder
import framework.core.common.base.utils.JsonUtils
import lib.common.utils.storage.prefs.PrefsHelper

/**
 * The login state (token and user, kept in preferences, changes posted as events) and the screens
 * that depend on it.
 */
object AppRouter {
    private const val KEY_TOKEN = "PREF_LOGIN_TOKEN"
    private const val KEY_USER_INFO = "PREF_USER_INFO"

    private fun context() = AppContextHolder.appContext()

    /**
     * An empty string when nothing is stored, which isLogin reads as logged out.
     */
    fun getToken(): String = PrefsHelper.getValue(context(), KEY_TOKEN, "")

    fun isLogin(): Boolean = getToken().isNotEmpty()

    fun saveLogin(login: LoginResponse) {
        // A response without user info still stores and posts an empty UserInfo, so getUserInfo is
        // non-null after a login.
        val user = login.user_info ?: UserInfo()
        PrefsHelper.putValue(context(), KEY_TOKEN, login.token)
        PrefsHelper.putValue(context(), KEY_USER_INFO, JsonUtils.toJson(user))
        LiveEventBus.get(UserLoginEvent::class.java).post(UserLoginEvent(user))
    }

    /**
     * An empty stored value gives null without parsing; logout writes exactly that empty value.
     */
    fun getUserInfo(): UserInfo? = PrefsHelper.getValue(context(), KEY_USER_INFO, "")
        .takeIf { it.isNotEmpty() }?.let { JsonUtils.fromJson(it, UserInfo::class.java) }

    fun saveUserInfo(user: UserInfo) {
        PrefsHelper.putValue(context(), KEY_USER_INFO, JsonUtils.toJson(user))
        LiveEventBus.get(UserInfoChangedEvent::class.java).post(UserInfoChangedEvent(user))
    }

    fun logout() {
        // Both values are emptied before the event is posted, so by then isLogin is false and
        // getUserInfo is null.
        PrefsHelper.putValue(context(), KEY_TOKEN, "")
        PrefsHelper.putValue(context(), KEY_USER_INFO, "")
        LiveEventBus.get(UserLogoutEvent::class.java).post(UserLogoutEvent())
    }

    fun openLogin(context: Context) = MartinRouter.start(context, Intent(context, LoginActivity::class.java))

    fun openUserCenter(activity: Activity) {
        // Logged in, this opens the user H5 page; logged out, the login screen instead.
        if (isLogin()) MartinRouter.open(activity, UrlConfig.h5Url("user")) else openLogin(activity)
    }

    /**
     * A banner that needs login opens the login screen while logged out, else its target.
     */
    fun openBanner(context: Context, data: IUserStateRelayData) {
        if (data.needLogin() && !isLogin()) openLogin(context) else MartinRouter.open(context, data.getTargetUrl())
    }

    /**
     * These two open with the application context rather than a screen's.
     */
    fun openCityList() = MartinRouter.open(context(), UrlConfig.h5Url("city"))

    fun openLocationSearch() = MartinRouter.open(context(), UrlConfig.h5Url("location"))
}
