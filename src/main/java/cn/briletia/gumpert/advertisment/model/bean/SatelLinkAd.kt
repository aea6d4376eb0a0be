/*
 * Models the ad service's ads and the list rows that mix them with other data.
 */
package cn.briletia.gumpert.advertisment.model.bean

import android.graphics.Point
import java.io.Serializable

/**
 * One ad of the SatelLink ad service. feed_position is the 1-based slot an ad takes in a list;
 * target_url is where a click leads. The touch points of the last click go out with its report.
 */
data class SatelLinkAd(
    var id: Int = 0,
    var title: String = "",
    var desc: String = "",
    var image_url: String? = null,
    var video_url: String = "",
    var h5_src: String = "",
    var target_url: String = "",
    var ad_type: Int = SatelLinkAdType.NORMAL.value,
    var ad_style: Int = SatelLinkAdStyle.PURE_PIC.value,
    var ad_source_mark: String = "",
    var is_show_icon: Int = 0,
    var feed_position: Int = 0,
    var is_end_urls: Boolean? = null,
) : Serializable {
    @Transient
    var isFeedAdd: Boolean = false

    @Transient
    var is_replay: Boolean = false

    @Transient
    var downPoint: Point? = null

    @Transient
    var upPoint: Point? = null

    fun setPoint(down: Point, up: Point) {
        // Keeps the given Point objects, not copies: a caller that later changes them changes the
        // ad's points too.
        downPoint = down
        upPoint = up
    }
}

/**
 * The ads of one position, in the service's order.
 */
class SatelLinkAdGroup : ArrayList<SatelLinkAd>()

enum class SatelLinkAdType(val value: Int) {
    NORMAL(1), H5_SOURCE(2)
}

enum class SatelLinkAdStyle(val value: Int) {
    PURE_PIC(1), BIG_PIC_TEXT(2), MULTI_PIC_TEXT(3), LEFT_IMAGE_RIGHT_TEXT(4), VIDEO(7)
}

/**
 * DATA rows carry a payload, SATELLINK rows an ad; value is the row's view type.
 */
enum class DataType(val value: Int) {
    DATA(0), SATELLINK(1)
}

/**
 * A list row: a DATA row fills data, a SATELLINK row fills satelLinkAd, and the other stays null.
 */
class SatelLinkDataWrapper<T>(
    val type: DataType,
    val data: T? = null,
    val satelLinkAd: SatelLinkAd? = null
)
