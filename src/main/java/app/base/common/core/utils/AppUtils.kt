/*
 * Reads the installed version code of the running app from the package manager, narrowing the long
 * code to an Int.
 */
package app.base.common.core.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppUtils {
    fun getVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
}
