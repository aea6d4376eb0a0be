package app.main.dialog

import app.login.LoginManager
import cn.net.telridor.martin.ui.main.MainPageDialogDelegate
import cn.net.telridor.martin.ui.main.dialog.MainPageDialogQueue
import cn.net.telridor.martin.widget.dialog.AppTokenDialog
import lib.common.base.router.UrlOpener

class TokenDialogListener(
        val delegate: MainPageDialogDelegate,
        val dialog: AppTokenDialog
) : AppTokenDialog.Listener {
    /**
     * Opening a target requires login; when logged out, the dialog stays open so the user can
     * choose again.
     */
    override fun onTargetSelected(target: String) {
        if (LoginManager.isLoggedIn()) {
            UrlOpener.open(delegate.activity, target)
            dialog.dismiss()
        } else {
            LoginManager.openLogin(delegate.activity)
        }
    }

    override fun onDismiss() {
        // Releases this dialog's slot in the main page dialog queue.
        MainPageDialogQueue.dismissed()
    }

}
