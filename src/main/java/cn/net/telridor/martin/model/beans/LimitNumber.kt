/*
 * Serializable wrapper holding one display_num value, kept as a String.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class LimitNumber(
        val display_num: String
) : Serializable
