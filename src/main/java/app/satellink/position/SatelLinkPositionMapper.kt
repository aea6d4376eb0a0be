/*
 * Derives the ad service's position key from the enum constant's name, lower-cased with
 * underscores kept.
 */
package app.satellink.position

import cn.net.telridor.martin.consts.satellink.SatelLinkPositions

/**
 * Maps an app ad position to the ad service's position key.
 */
object SatelLinkPositionMapper {
    fun map(position: SatelLinkPositions): String = position.name.lowercase()
}
