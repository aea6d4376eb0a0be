/*
 * LiveEvent carrying only a URL string, with no page tag attached.
 */
package cn.net.telridor.martin.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class WebPageOpenEvent(val url: String): LiveEvent
