/*
 * Turns off a ViewPager2's overscroll glow by reaching its internal RecyclerView, its first child;
 * as? does nothing for any other child.
 */
package app.client.android.core.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object ViewPagerHelper {
    /** No overscroll glow at the ends of the pages. */
    fun setup(pager: ViewPager2) {
        (pager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
