/*
 * Clips a CoordinateImageView to a rounded rectangle through its outline.
 */
package cn.net.telridor.martin.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import cn.briletia.gumpert.common.widgets.CoordinateImageView

/**
 * A CoordinateImageView clipped to rounded corners.
 */
class RoundCoordinateImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CoordinateImageView(context, attrs) {

    init {
        // Six dp in pixels, for example 18 px at density 3.
        val radius = 6 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads the view's current size on each call, so the rounding follows resizes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
