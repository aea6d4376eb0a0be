package cn.net.telridor.martin.model.beans

import java.io.Serializable

/**
 * What a clipboard token stands for: the popup shown for it and the target it opens.
 */
data class TokenInfo(
    var title: String = "",
    var content: String = "",
    var image_url: String = "",
    var button_txt: String = "",
    var target: String = ""
) : Serializable

/**
 * The token look-up reply; popup_info is null when the token stands for nothing.
 */
data class TokenInfoResponse(
    var popup_info: TokenInfo? = null
) : Serializable
