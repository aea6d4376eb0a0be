package cn.net.telridor.martin.model.beans

import java.io.Serializable

/**
 * An article category of the home page, with the ad positions of its list.
 */
data class WeArticleNewsClassify(
    val id: Int,
    val theme: String,
    val banner_ad_id: String? = null,
    val list_ad_id: String? = null,
    val cars_ad_id: String? = null
) : Serializable
