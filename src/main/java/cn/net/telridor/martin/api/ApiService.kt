/*
 * Gives repositories one pattern: wrap a suspend call in safeCall and map its envelope with
 * toResult or toAnyResult.
 */
package cn.net.telridor.martin.api

import cn.briletia.gumpert.common.model.APIResult
import kotlinx.coroutines.CancellationException

/**
 * Base of the repositories: safeCall turns a failed call (no connection, bad reply) into an
 * APIResult.Error, and the converters turn the server's envelope into an APIResult.
 */
abstract class ApiService {

    suspend fun <T> safeCall(block: suspend () -> APIResult<T>): APIResult<T> = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Other exceptions become ERROR_CALL_FAILED with their message, or with the class name
        // when there is no message.
        APIResult.Error(ERROR_CALL_FAILED, e.message ?: e.javaClass.simpleName)
    }

    /** Success needs code 0 and data. */
    fun <T> ApiResponse<T>.toResult(): APIResult<T> =
        if (code == 0 && data != null) APIResult.Success(data) else APIResult.Error(code, msg)

    /** For calls whose success carries no data. */
    fun ApiResponse<*>.toAnyResult(): APIResult<Any> =
        if (code == 0) APIResult.Success(data ?: Unit) else APIResult.Error(code, msg)

    companion object {
        const val ERROR_CALL_FAILED = -1
    }
}
