/*
 * Enumerates tab kinds with integer codes and maps codes back to their constants.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

enum class MainPageTabType(val value: Int) : Serializable {
    HOME(1), MINE(2), WEB(4);

    companion object {
        /**
         * Unknown codes, such as 3, fall back to HOME instead of throwing.
         */
        fun fromValue(value: Int): MainPageTabType {
            return when (value) {
                HOME.value -> HOME
                MINE.value -> MINE
                WEB.value -> WEB
                else -> {
                    HOME
                }
            }
        }
    }
}
