/*
 * Serializable config bean where tabs and search_white_domains default to empty lists but
 * close_search_text must be given.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class AppConfig(
    var tabs: List<TabInfo> = listOf(),
    var search_white_domains: List<String> = listOf(),
    var close_search_text: Int
) : Serializable
