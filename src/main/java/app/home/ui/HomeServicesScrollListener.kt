/*
 * Moves an indicator line in the fragment's header so that it mirrors the horizontal scroll of the
 * services list. On each scroll it divides the list's offset by its scrollable distance, which is
 * range minus extent, to get a fraction. It then shifts main_line by that fraction of the free
 * width inside rl_indicator. The header is looked up anew for every measurement.
 */
package app.home.ui

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import cn.net.telridor.martin.R
import cn.net.telridor.martin.ui.home.HomeItemFragment
import cn.net.telridor.martin.widget.RecyclerViewAtViewPager2

class HomeServicesScrollListener(private val fragment: HomeItemFragment):RecyclerView.OnScrollListener(){

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The header's rv_home_services list is measured, not the recyclerView passed to this
        // callback.
        val horizontalRange =
            HomeItemFragment.getHeaderViewOf(fragment).findViewById<RecyclerViewAtViewPager2>(R.id.rv_home_services).computeHorizontalScrollRange()
        // Negative ranges are clamped to zero before the scrollable distance is computed.
        val range = if (horizontalRange <= 0) 0 else horizontalRange
        val horizontalOffset =
            HomeItemFragment.getHeaderViewOf(fragment).findViewById<RecyclerViewAtViewPager2>(R.id.rv_home_services).computeHorizontalScrollOffset()
        // With range 1000, extent 400 and offset 150, the fraction is 150 / 600 = 0.25. When range
        // equals extent and offset is 0, the result is 0/0, which is NaN.
        val step = horizontalOffset * 1.0 / (range - HomeItemFragment.getHeaderViewOf(fragment).findViewById<RecyclerViewAtViewPager2>(
                R.id.rv_home_services
            ).computeHorizontalScrollExtent())
        val scrollFraction = step.toFloat()
        val indicator =
            HomeItemFragment.getHeaderViewOf(fragment).findViewById<RelativeLayout>(R.id.rl_indicator).width - HomeItemFragment.getHeaderViewOf(
                fragment
            ).findViewById<View>(R.id.main_line).width
        // NaN when the content does not scroll horizontally
        if (!scrollFraction.isNaN()) {
            HomeItemFragment.getHeaderViewOf(fragment).findViewById<View>(R.id.main_line)
                .setTranslationX(indicator * scrollFraction)
        }
    }
}
