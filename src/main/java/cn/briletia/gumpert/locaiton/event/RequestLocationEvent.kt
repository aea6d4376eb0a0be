/*
 * Location request event carrying the sender's pageTag UUID.
 */
package cn.briletia.gumpert.locaiton.event

import com.jeremyliao.liveeventbus.core.LiveEvent

import java.util.UUID

class RequestLocationEvent(val pageTag: UUID) : LiveEvent
