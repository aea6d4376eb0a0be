/*
 * Serializable, mutable holder for an authCode and a message, so it can travel in Intents and
 * Bundles.
 */
package cn.briletia.gumpert.umeng

import java.io.Serializable

data class WxLoginResult(var authCode: String, var message: String) : Serializable
