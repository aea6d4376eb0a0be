/*
 * Ad listener for the splash screen: whether the ad is closed or fails, the activity moves on to
 * navigateToMain. On close it also hides the fl_ad container first.
 */
package ui.splash

import android.widget.FrameLayout
import cn.net.telridor.martin.R
import cn.net.telridor.martin.ui.splash.SplashActivity
import lib.ad.callback.AdListener
import lib.common.base.ui.ext.hide

/**
 * Function: 启动广告监听
 *
 */
class SplashAdCallback(val activity: SplashActivity) : AdListener {

    override fun onAdClosed(adId: String?) {
        super.onAdClosed(adId)
        activity.findViewById<FrameLayout>(R.id.fl_ad).hide()
        // Called after hiding the ad view, so the container no longer shows when navigating.
        activity.navigateToMain()
    }

    override fun onAdFailed(providerType: String) {
        super.onAdFailed(providerType)
        activity.navigateToMain()
    }

}
