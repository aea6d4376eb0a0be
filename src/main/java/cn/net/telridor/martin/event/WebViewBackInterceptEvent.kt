/*
 * LiveEvent holding a UUID page tag and two Boolean flags, needIntercept and goBackNow.
 */
package cn.net.telridor.martin.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import java.util.UUID

class WebViewBackInterceptEvent(val pageTag : UUID, val needIntercept : Boolean, val goBackNow : Boolean) : LiveEvent
