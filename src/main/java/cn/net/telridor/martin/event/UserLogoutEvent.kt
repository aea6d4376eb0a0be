/*
 * LiveEvent type without fields, posted on the event bus as a bare logout signal.
 */
package cn.net.telridor.martin.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class UserLogoutEvent : LiveEvent
