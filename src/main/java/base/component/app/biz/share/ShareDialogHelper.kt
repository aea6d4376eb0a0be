/*
 * Shows the share dialog for a share action.
 */
package base.component.app.biz.share

import androidx.fragment.app.FragmentManager
import cn.briletia.gumpert.umeng.dialog.ShareDialog
import com.umeng.socialize.ShareAction

object ShareDialogHelper {
    /**
     * A fixed tag, so the shown dialog can be found again in the fragment manager.
     */
    const val TAG = "share_dialog"

    fun show(action: ShareAction, fragmentManager: FragmentManager) {
        ShareDialog(action).show(fragmentManager, TAG)
    }
}
