/*
 * Wraps the outcome of a server call.
 */
package cn.briletia.gumpert.common.model

/**
 * The outcome of a server call: Success with its data, or Error with the server's (or the
 * transport's) code and message.
 */
abstract class APIResult<out T> {
    data class Success<out T>(val data: T) : APIResult<T>()
    /**
     * Typed with Nothing, so with out T an Error fits any APIResult<T>.
     */
    data class Error(val code: Int, val message: String) : APIResult<Nothing>()
}
