/*
 * Logs an ad event, with the ad's last touch points, and sends it to the ad service in the
 * app-wide coroutine scope.
 */
package app.lib.ad.track

import app.logging.LogUtils
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAd
import kotlinx.coroutines.launch
import lib.common.ad.data.repository.SatelLinkRepository
import lib.common.coroutine.AppScope

/**
 * Sends an ad event to the ad service. The video events are 0 to 6, 8 and 10 (see ShowcaseAdapter
 * and AdPlayListener); exposure and click have their own codes.
 */
object AdEventTracker {
    const val EVENT_EXPOSURE = 11
    const val EVENT_CLICK = 12

    fun report(ad: SatelLinkAd, event: Int) {
        LogUtils.log("ad ${ad.id} event $event", ad.downPoint, ad.upPoint)
        // Launched rather than awaited, so report returns at once and callers on the main thread
        // do not wait for the network.
        AppScope.launch { SatelLinkRepository.report(ad.id, event) }
    }
}
