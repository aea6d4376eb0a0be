/*
 * Gives the repositories two names for the base service's calls: prepareApiCall runs a request
 * through safeCall, and executeResponse turns a response into an APIResult.
 */
package app.network

import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.api.ApiResponse
import cn.net.telridor.martin.api.ApiService

/**
 * Repository base under the names the home and config repositories use.
 */
open class NetworkRepository : ApiService() {

    suspend fun <T> prepareApiCall(block: suspend () -> APIResult<T>): APIResult<T> = safeCall(block)

    fun <T> executeResponse(response: ApiResponse<T>): APIResult<T> = response.toResult()
}
