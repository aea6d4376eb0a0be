/*
 * Fetches a position's ads in the activity's lifecycle scope, puts the first ad's view from
 * FeedAdViewFactory into the emptied container with a close label at its top end corner, and
 * reports each step to the listener.
 */
package shared.sdk.ad.banner

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.briletia.gumpert.advertisment.view.FeedAdViewFactory
import cn.briletia.gumpert.common.model.APIResult
import kotlinx.coroutines.launch
import lib.ad.callback.AdListener
import lib.common.ad.data.repository.SatelLinkRepository

/**
 * Loads the first ad of a position into a container, with a close button; the listener hears of
 * the request, the load or the error, the show and the close.
 */
class BannerAdHelper {
    fun load(activity: FragmentActivity, container: FrameLayout, position: String?, listener: AdListener) {
        // A null or empty position returns before any listener call.
        if (position.isNullOrEmpty()) return
        listener.onAdRequest(position)
        activity.lifecycleScope.launch {
            val result = SatelLinkRepository.fetchAds(position)
            // An error and an empty list both end here; only an error carries a message, so an
            // empty list reports null.
            val ad = (result as? APIResult.Success)?.data?.firstOrNull()
            if (ad == null) {
                listener.onAdError(position, (result as? APIResult.Error)?.message)
                return@launch
            }
            // On success the listener hears request, loaded, then show once both views are added.
            listener.onAdLoaded(position)
            container.removeAllViews()
            container.addView(FeedAdViewFactory.getAdView(container, ad))
            val close = TextView(activity)
            close.text = "关闭"
            // The click only tells the listener; the ad and label stay until something removes
            // them.
            close.setOnClickListener { listener.onAdClose(position) }
            container.addView(close, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
            listener.onAdShow(position)
        }
    }
}
