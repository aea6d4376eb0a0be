package cn.net.telridor.martin.model.beans

import java.io.Serializable
import java.util.ArrayList

// 首页bean
data class HomePageInfo(
    val limit_number: LimitNumber,
    val search_title: ArrayList<SearchTitle>,
    val banner: CommonBannerOrService? = null,//banner横幅广告
    val hot_icons: ArrayList<CommonBannerOrService> = arrayListOf(),//金刚区
    val we_article_news_classify: ArrayList<WeArticleNewsClassify>
) : Serializable
