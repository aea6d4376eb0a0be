/*
 * Both calls run the ad service request inside safeCall; fetchAds converts the answer with
 * toResult and sends a null category when none is given, while report keeps the answer as an
 * untyped result.
 */
package lib.common.ad.data.repository

import cn.net.telridor.martin.api.ApiProvider
import cn.net.telridor.martin.api.ApiService

/**
 * The SatelLink ad service: the ads of a position (optionally of a category), and ad events.
 */
object SatelLinkRepository : ApiService() {

    suspend fun fetchAds(position: String, categoryId: String? = null) = safeCall {
        ApiProvider.adService().fetchAds(position, categoryId).toResult()
    }

    suspend fun report(adId: Int, event: Int) = safeCall {
        ApiProvider.adService().report(adId, event).toAnyResult()
    }
}
