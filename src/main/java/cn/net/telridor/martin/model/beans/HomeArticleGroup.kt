/*
 * Serializable grouping of Article, CommonBannerOrService and HotCars lists, each held in a
 * mutable ArrayList.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class HomeArticleGroup(
    val articles: ArrayList<Article>,
    val home_icons: ArrayList<CommonBannerOrService>,
    val hot_cars: ArrayList<HotCars>,
): Serializable
