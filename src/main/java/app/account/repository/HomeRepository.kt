package app.account.repository

import app.network.ApiClient
import app.network.NetworkRepository

object HomeRepository : NetworkRepository() {
    suspend fun requestHomePageInfo(
        cityId:String,
        withAds:Boolean=false,
    ) = prepareApiCall{
        executeResponse(ApiClient.homeService().getHomePageInfo(cityId))
    }

    suspend fun requestHomePageArticles(
        id: Int,
        page: Int
    ) = prepareApiCall {
        // Page size is fixed at 10, and all arguments are sent as strings.
        executeResponse(ApiClient.homeService().getHomePageArticles(id.toString(), page.toString(), "10"))
    }
}
