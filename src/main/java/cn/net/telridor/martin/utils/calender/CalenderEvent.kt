package cn.net.telridor.martin.utils.calender

import java.io.Serializable

/**
 * A calendar reminder a web page asks for; times are epoch milliseconds.
 */
data class CalenderEvent(
    var title: String = "",
    var description: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0
) : Serializable
