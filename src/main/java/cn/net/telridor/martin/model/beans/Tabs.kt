package cn.net.telridor.martin.model.beans

import java.io.Serializable

/**
 * A row of the mine page's navigation list.
 */
data class Tabs(
    var title: String = "",
    var caption: String = "",
    var target: String = ""
) : Serializable
