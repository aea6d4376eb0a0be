/*
 * Mutable, serializable search result where every field has a default and goods_info starts null.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class KeyWordSearchResult(
        var button_txt: String = "立即前往",
        var link: String = "",
        var supplier_id: Int = 0,
        var goods_info: Article? = null
) : Serializable
