/*
 * Serializable, immutable wrapper around a single theme string.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class PrimaryTheme(val theme:String): Serializable
