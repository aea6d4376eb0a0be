package cn.net.telridor.martin.model.beans

import java.io.Serializable

/**
 * A main page tab: type is a MainPageTabType value; url is the page of a web tab.
 */
data class TabInfo(
    var type: Int = MainPageTabType.HOME.value,
    var title: String = "",
    var icon_url: String = "",
    var onfocus_icon_url: String = "",
    var url: String = ""
) : Serializable
