/*
 * Handles the token dialog's choices. A logged-in user is sent to the selected target and the
 * dialog closes. Otherwise the login screen opens and the dialog stays up. Each dismissal is
 * reported to MainPageDialogQueue.
 */
package app.main.dialog

import app.manager.AppRouter
import cn.net.telridor.martin.ui.main.MainPageDialogDelegate
import cn.net.telridor.martin.ui.main.dialog.MainPageDialogQueue
import cn.net.telridor.martin.widget.dialog.AppTokenDialog
import cn.net.telridor.martin.utils.MartinRouter

class TokenDialogListener(
        val delegate: MainPageDialogDelegate,
        val dialog: AppTokenDialog
) : AppTokenDialog.Listener {
    override fun onTargetSelected(target: String) {
        if (AppRouter.isLogin()) {
            MartinRouter.open(delegate.activity, target)
            dialog.dismiss()
        } else {
            AppRouter.openLogin(delegate.activity)
        }
    }

    override fun onDismiss() {
        MainPageDialogQueue.notifyDismiss()
    }

}
