/*
 * Declares the fixed ad position constants as a plain enum without fields.
 */
package cn.net.telridor.martin.consts.satellink

/**
 * The app's fixed ad positions; the home lists get theirs from the server.
 */
enum class SatelLinkPositions {
    SPLASH, INTER, MINE_BANNER
}
