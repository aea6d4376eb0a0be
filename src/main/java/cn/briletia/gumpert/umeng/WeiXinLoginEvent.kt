/*
 * Bus event bundling a state string, a code string and an integer errcode.
 */
package cn.briletia.gumpert.umeng

import com.jeremyliao.liveeventbus.core.LiveEvent

class WeiXinLoginEvent(val state: String, val code: String, val errcode: Int) : LiveEvent
