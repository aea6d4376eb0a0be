/*
 * Serializable settings for a personal page, where the login rule depends only on limit_user_type.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

/**
 * unread_msg has no default, so every construction must pass it.
 */
data class MinePageConfig(
        var user_info: UserInfo? = null,
        var unread_msg: Int,
        var my_services: List<CommonBannerOrService>? = emptyList(),
        var hot_service: CommonBannerOrService? = null,
        var navs: List<Tabs>? = emptyList(),
        var limit_num: List<String> = emptyList(),
        var limit_user_type: Int = 0
) : Serializable, IUserStateRelayData {
    override fun needLogin(): Boolean {
        // True for 0 and for any value above 1, e.g. 2 gives true, while 1 or a negative value
        // gives false.
        return limit_user_type >1 || limit_user_type ==0
    }

    override fun getTargetUrl(): String {
        return ""
    }
}
