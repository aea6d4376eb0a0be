/*
 * Decides on each touch event whether the parent may intercept the gesture. On down it blocks
 * interception; on each move it allows it unless the drag is horizontal and the list can still
 * scroll that way.
 */
package cn.net.telridor.martin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A horizontal list inside a ViewPager2: keeps a horizontal drag for itself while it can still
 * scroll that way, and leaves vertical drags to its parents.
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // The parent is blocked from the start, before the drag's direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                val horizontal = abs(dx) > abs(dy)
                // A finger moving left (dx < 0) scrolls towards the end, direction 1. Example: dx
                // -40 and dy 10 at the last item gives false, so the ViewPager2 may turn the page.
                // Equal dx and dy count as vertical.
                parent.requestDisallowInterceptTouchEvent(horizontal && canScrollHorizontally(if (dx < 0) 1 else -1))
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
