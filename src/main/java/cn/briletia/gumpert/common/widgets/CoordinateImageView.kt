/*
 * Records touch coordinates on an image view for ad click reports.
 */
package cn.briletia.gumpert.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import ui.touch.TouchPointSource

/**
 * An image view that keeps where the last touch went down and up (ads report them with a click).
 */
open class CoordinateImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), TouchPointSource {

    /**
     * Mutated in place and never replaced, so whoever holds these objects sees every later touch.
     */
    override val downPoint = Point()
    override val upPoint = Point()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // View-local coordinates truncated to whole pixels; moves and cancels are not
            // recorded.
            MotionEvent.ACTION_DOWN -> downPoint.set(event.x.toInt(), event.y.toInt())
            MotionEvent.ACTION_UP -> upPoint.set(event.x.toInt(), event.y.toInt())
        }
        // The event is still handled as usual, so recording never changes clicks.
        return super.onTouchEvent(event)
    }
}
