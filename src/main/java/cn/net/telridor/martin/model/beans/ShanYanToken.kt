package cn.net.telridor.martin.model.beans

import java.io.Serializable

/**
 * The token of a one-click (carrier) login.
 */
data class ShanYanToken(var token: String = "") : Serializable
