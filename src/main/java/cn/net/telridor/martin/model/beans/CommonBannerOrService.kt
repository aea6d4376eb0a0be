/*
 * Serializable banner or service entry implementing IUserStateRelayData, reporting target as its
 * URL and deriving the login requirement from limit_user_type.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class CommonBannerOrService(

    val icon_url: String,
    val jump_url: String,
    val url: String,
    val service_title: String,
    val comment: String,
    var icon: String = "",
    var target: String = "",
    var title: String = "",
    var limit_user_type : Int = 0,
) : Serializable, IUserStateRelayData {
    /**
     * Returns target, not url or jump_url, and is empty unless target was set.
     */
    override fun getTargetUrl(): String {
        return target
    }

    /**
     * Only 1 or a negative value gives false; the default 0 and anything above 1 give true.
     */
    override fun needLogin(): Boolean {
        return limit_user_type>1 || limit_user_type==0
    }
}
