/*
 * Pairs an optional image url with a base64 thumbnail, Serializable for passing between
 * components.
 */
package cn.net.telridor.martin.ui.web

import java.io.Serializable

data class ImageBean(
    var url: String?,
    var base64Thumbnail: String
) : Serializable
