/*
 * Exposes home-page endpoints as suspend calls, each built from ApiProvider.homeService() and
 * wrapped by the inherited prepareApiCall and executeResponse.
 */
package app.account.repository

import cn.net.telridor.martin.api.ApiProvider
import app.network.NetworkRepository

object HomeRepository : NetworkRepository() {
    suspend fun requestHomePageInfo(
        cityId:String,
        withAds:Boolean=false,
    ) = prepareApiCall{
        executeResponse(ApiProvider.homeService().getHomePageInfo(cityId))
    }

    suspend fun requestHomePageArticles(
        id: Int,
        page: Int
    ) = prepareApiCall {
        // Converts id and page to strings for the service call, alongside a fixed "10" argument.
        executeResponse(ApiProvider.homeService().getHomePageArticles(id.toString(), page.toString(), "10"))
    }
}
