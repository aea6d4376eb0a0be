/*
 * Serializable contract exposing a login-required flag and a target URL string.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

interface IUserStateRelayData : Serializable {
    fun needLogin(): Boolean
    fun getTargetUrl(): String
}
