/*
 * Profile returned by userInfo; all-default fields give a no-argument constructor.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class UserInfo(
    var id: Int = 0,
    var nickname: String = "",
    var head_img: String = "",
    var mobile: String = ""
) : Serializable
