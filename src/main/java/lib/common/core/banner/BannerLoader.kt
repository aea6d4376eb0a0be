/*
 * Fetches the mine banner position's ads in the activity's lifecycle scope and shows them through
 * MineAdBannerDelegate in a ViewPager2 that replaces the container's content, or tells the
 * listener there is nothing.
 */
package lib.common.core.banner

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ad.banner.MineAdBannerDelegate
import app.satellink.position.SatelLinkPositionMapper
import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.consts.satellink.SatelLinkPositions
import kotlinx.coroutines.launch
import lib.app.module.main.page.mine.BannerActionListener
import lib.common.ad.data.repository.SatelLinkRepository
import lib.common.core.ui.immersive.ImmersiveBarHelper
import lib.common.core.utils.density.DensityUtils

/**
 * Shows the mine banner ads as pages in the container, ImmersiveBarHelper.bannerHeight dp high.
 */
class BannerLoader {
    fun load(activity: FragmentActivity, container: FrameLayout, listener: BannerActionListener) {
        activity.lifecycleScope.launch {
            // The constant position goes through SatelLinkPositionMapper before the request, and
            // no category is sent.
            val result = SatelLinkRepository.fetchAds(SatelLinkPositionMapper.map(SatelLinkPositions.MINE_BANNER))
            // An error result and an empty list both end in onBannerEmpty, and the container is
            // left as it was.
            val ads = (result as? APIResult.Success)?.data
            if (ads.isNullOrEmpty()) {
                listener.onBannerEmpty()
                return@launch
            }
            val adapter = MineAdBannerDelegate()
            adapter.setData(ads)
            val pager = ViewPager2(activity)
            pager.adapter = adapter
            // Clearing first means a second load replaces the earlier pager instead of stacking
            // another one.
            container.removeAllViews()
            // Height is bannerHeight dp in pixels, e.g. 120 dp at density 2.0 is 240 px; while
            // bannerHeight is still 0 the pager gets zero height.
            container.addView(pager, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(activity, ImmersiveBarHelper.bannerHeight)))
        }
    }
}
