/*
 * dp2px rounds to nearest by adding 0.5 before truncating (10 dp at density 2.75 gives 28 px);
 * px2dp returns the unrounded float.
 */
package lib.common.core.utils.density

import android.content.Context

object DensityUtils {
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun px2dp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density
}
