package cn.net.telridor.martin.api

/**
 * The server's reply envelope: code 0 means success, data holds the payload.
 */
data class ApiResponse<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null
)
