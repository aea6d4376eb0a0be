/*
 * Implements the hot-fix installer's listener by logging the install flag and the message.
 */
package framework.component.module.registry

import app.logging.LogUtils
import vendor.hotfix.patch.PatchInstaller

/**
 * Logs what the hot-fix SDK did with a patch.
 */
class PatchListener : PatchInstaller.Listener {
    override fun onPatchResult(installed: Boolean, message: String) {
        LogUtils.log("patch installed: $installed", message)
    }
}
