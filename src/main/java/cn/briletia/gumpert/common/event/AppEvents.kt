package cn.briletia.gumpert.common.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/** The whole app went to the background. */
class AppBackgroundEvent : LiveEvent

/** The app came back to the foreground after time ms in the background. */
class AppForegroundEvent(val time: Long) : LiveEvent

/** The app came back to the foreground: time to look at the clipboard. */
class AppNeedClipboard : LiveEvent
