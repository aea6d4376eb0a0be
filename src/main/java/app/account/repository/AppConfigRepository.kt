package app.account.repository

import app.network.ApiClient
import lib.common.repository.BaseRepository

object AppConfigRepository : BaseRepository() {

    suspend fun requestTokenInfo(
        cityId:Int,
        token:String
    ) = prepareApiCall{
        executeResponse(ApiClient.appConfigService().getTokenInfo(cityId
            ,token))
    }

    /**
     * Used by AppConfigManager, which treats only an APIResult.Success as a usable config.
     */
    suspend fun requestTabInfo(
        cityId:Int
    ) = prepareApiCall {
        executeResponse(ApiClient.appConfigService().getTabInfo(cityId))
    }

    suspend fun requestKeyWordSearch(
        type:Int,
        key_word:String
    ) = prepareApiCall {
        executeResponse(ApiClient.appConfigService().searchKeyWord(type, key_word))
    }

}
