/*
 * Serializable login result with empty token, zero expires_in and null user_info by default.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class LoginResponse(
        var token: String = "",
        var expires_in: Int = 0,
        var user_info: UserInfo? = null
) : Serializable
