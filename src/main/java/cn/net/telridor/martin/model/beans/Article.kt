/*
 * Serializable article record extending AdAndArticle, whose fields are all read-only and must be
 * given at construction.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class Article(
    val create_time: String,
    val display_count: Int,
    val images: List<Image>,
    val out_url: String,
    val primary_theme: PrimaryTheme,
    val summary: String
) : AdAndArticle(), Serializable
