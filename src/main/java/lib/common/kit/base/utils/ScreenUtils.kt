/*
 * Returns the display width in raw pixels, not in dp.
 */
package lib.common.kit.base.utils

import android.content.Context

object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
