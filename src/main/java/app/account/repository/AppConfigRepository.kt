/*
 * Exposes three app-config endpoints as suspend calls; each gets its request from
 * ApiProvider.appConfigService() and passes it through executeResponse inside the inherited
 * prepareApiCall.
 */
package app.account.repository

import cn.net.telridor.martin.api.ApiProvider
import app.network.NetworkRepository

object AppConfigRepository : NetworkRepository() {

    suspend fun requestTokenInfo(
        cityId:Int,
        token:String
    ) = prepareApiCall{
        executeResponse(ApiProvider.appConfigService().getTokenInfo(cityId
            ,token))
    }

    /**
     * AppConfigManager.refreshTabInfo calls this and reads a Success result as an AppConfig.
     */
    suspend fun requestTabInfo(
        cityId:Int
    ) = prepareApiCall {
        executeResponse(ApiProvider.appConfigService().getTabInfo(cityId))
    }

    suspend fun requestKeyWordSearch(
        type:Int,
        key_word:String
    ) = prepareApiCall {
        executeResponse(ApiProvider.appConfigService().searchKeyWord(type, key_word))
    }

}
