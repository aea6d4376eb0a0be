package cn.net.telridor.martin.model.beans

import java.io.Serializable

/**
 * 描述：热门车辆信息
 */

data class HotCars(
        val memo: String,
        val name: String,
        val out_url: String,
        val thumb: String
) : AdAndArticle(), Serializable
