// Stand-in for the hot-fix patch SDK (not served by any registry): it has no patch server, so it
// installs nothing and reports that to the listener.
package vendor.hotfix.patch

import android.content.Context

object PatchInstaller {
    interface Listener {
        fun onPatchResult(installed: Boolean, message: String)
    }

    @JvmStatic
    fun install(context: Context?, listener: Listener) {
        listener.onPatchResult(false, "no patch")
    }
}
