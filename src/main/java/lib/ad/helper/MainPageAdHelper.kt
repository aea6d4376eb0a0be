/*
 * Asks the activity-scoped dialogs view model for the event ad. It then ties a login-event
 * observer to the activity's lifecycle, which reports the satellink provider to the callback on
 * each login.
 */
package lib.ad.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.main.dialog.MainPageDialogsViewModel
import cn.net.telridor.martin.event.UserLoginEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import lib.login.callback.ProviderCallback

/**
 * Asks for the main page's event ad, which the page shows as a dialog, and tells the callback of a
 * later login.
 */
object MainPageAdHelper {
    const val PROVIDER_SATELLINK = "satellink"

    fun tryShowEventAd(activity: FragmentActivity, callback: ProviderCallback) {
        // ViewModelProvider on the activity returns the same instance on every call for that
        // activity.
        ViewModelProvider(activity)[MainPageDialogsViewModel::class.java].requestEventAd()
        LiveEventBus.get(UserLoginEvent::class.java).observe(activity) {
            callback.onProviderLogin(PROVIDER_SATELLINK)
        }
    }
}
