/*
 * After a provider login and the interface's default handling, refreshes provider state for the
 * main page's activity.
 */
package app.main.dialog

import cn.net.telridor.martin.ui.main.MainPageDialogDelegate
import lib.login.callback.ProviderCallback
import lib.login.provider.ProviderRefresher

class MainPageDialogCallback(val delegate: MainPageDialogDelegate) : ProviderCallback {
    override fun onProviderLogin(providerType: String) {
        super.onProviderLogin(providerType)
        ProviderRefresher.refresh(delegate.activity)
    }
}
