/*
 * LiveEvent payload carrying the changed UserInfo to bus subscribers.
 */
package cn.net.telridor.martin.event

import cn.net.telridor.martin.model.beans.UserInfo
import com.jeremyliao.liveeventbus.core.LiveEvent

class UserInfoChangedEvent(val user: UserInfo): LiveEvent
