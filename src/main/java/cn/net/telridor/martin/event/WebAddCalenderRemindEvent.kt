/*
 * LiveEvent pairing a CalenderEvent with a UUID page tag, so one post carries both.
 */
package cn.net.telridor.martin.event

import cn.net.telridor.martin.utils.calender.CalenderEvent
import com.jeremyliao.liveeventbus.core.LiveEvent
import java.util.UUID

class WebAddCalenderRemindEvent(val pageTag : UUID, val calenderEvent : CalenderEvent) : LiveEvent
