/*
 * Reacts to ad lifecycle callbacks for a home item fragment's header ad slot. Every callback first
 * forwards to the AdListener default. Only show and close do more: both find the ad_container
 * FrameLayout in the fragment's header view and refresh its visibility through
 * ViewVisibilityUtils. Close also empties the container before that refresh.
 */
package app.home.ui

import android.widget.FrameLayout
import cn.net.telridor.martin.R
import cn.net.telridor.martin.ui.home.HomeItemFragment
import lib.ad.callback.AdListener
import app.lib.common.view.ViewVisibilityUtils

class HomeAdListener(private val fragment: HomeItemFragment) : AdListener {

    override fun onAdError(adStatusCode: String, msg: String?) {
        super.onAdError(adStatusCode, msg)
    }

    override fun onAdRequest(adStatusCode: String) {
        super.onAdRequest(adStatusCode)
    }

    override fun onAdLoaded(adStatusCode: String) {
        super.onAdLoaded(adStatusCode)
    }

    override fun onAdShow(adStatusCode: String?) {
        super.onAdShow(adStatusCode)
        // The container is found again from the fragment's header on every show; this listener
        // keeps no view reference between callbacks.
        HomeItemFragment.getHeaderViewOf(fragment).findViewById<FrameLayout>(R.id.ad_container).run {
            ViewVisibilityUtils.updateVisibility(this)
        }
    }

    override fun onAdClick(adStatusCode: String) {
        super.onAdClick(adStatusCode)

    }

    override fun onAdExposure(adStatusCode: String) {
        super.onAdExposure(adStatusCode)
    }

    override fun onAdSkip(adStatusCode: String) {
        super.onAdSkip(adStatusCode)
    }

    override fun onAdComplete(adStatusCode: String) {
        super.onAdComplete(adStatusCode)
    }

    override fun onAdTimeout(adStatusCode: String) {
        super.onAdTimeout(adStatusCode)
    }

    /**
     * Unlike the other callbacks, this one receives a provider type rather than a status code, and
     * passes it on to the default unchanged.
     */
    override fun onAdClose(providerType: String) {
        super.onAdClose(providerType)

        HomeItemFragment.getHeaderViewOf(fragment).findViewById<FrameLayout>(R.id.ad_container).run {
            // The ad views are removed before the visibility refresh, so the refresh runs against
            // an already empty container.
            removeAllViews()
            ViewVisibilityUtils.updateVisibility(this)
        }
    }

    override fun onAdRender(adStatusCode: String) {
        super.onAdRender(adStatusCode)
    }


}
