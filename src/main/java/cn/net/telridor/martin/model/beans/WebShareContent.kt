package cn.net.telridor.martin.model.beans

import java.io.Serializable

/**
 * What a web page asks to share.
 */
data class WebShareContent(
    var title: String = "",
    var desc: String = "",
    var url: String = "",
    var image: String = ""
) : Serializable
