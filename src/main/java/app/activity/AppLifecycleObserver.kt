/*
 * Counts started activities to detect when the whole app goes to the background or comes back,
 * posting bus events at each change and feeding the shared activity stack on create and destroy.
 * When a stop brings startedCount to zero, the time is stored and a background event is posted. A
 * later start from zero posts the foreground event with the elapsed milliseconds, plus a clipboard
 * event, unless that activity is foreground-exempt. Stops caused by configuration changes go to a
 * separate counter, so a rotation is not taken as leaving the app.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

import cn.briletia.gumpert.common.event.AppBackgroundEvent
import cn.briletia.gumpert.common.event.AppForegroundEvent
import cn.briletia.gumpert.common.event.AppNeedClipboard

import com.jeremyliao.liveeventbus.LiveEventBus

import base.ForegroundExemptActivity
import app.logging.LogUtils

class AppLifecycleObserver : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    private var pendingConfigChanges = 0
    /**
     * Stays zero until the first background change, so the first launch posts no foreground event.
     */
    private var lastBackgroundTime: Long = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.pushActivity(activity)
        LogUtils.log("onActivityCreated : " + activity.localClassName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtils.log("onActivityDestroyed : " + activity.localClassName)
        ActivityStack.removeActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtils.log("onActivityPaused : " + activity.localClassName)
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtils.log("onActivityResumed : " + activity.localClassName)
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtils.log("onActivityStarted : " + activity.localClassName + "  " + startedCount + "  ")
        if (startedCount == 0 && lastBackgroundTime != 0L &&
            activity !is ForegroundExemptActivity
        ) {
            LiveEventBus.get(AppForegroundEvent::class.java).post(
                AppForegroundEvent(System.currentTimeMillis() - lastBackgroundTime)
            )
            LiveEventBus.get(AppNeedClipboard::class.java).post(AppNeedClipboard())
        }
        // A start that follows a stop caused by a configuration change is not counted again
        if (pendingConfigChanges < 0) {
            pendingConfigChanges++
        } else {
            startedCount++
        }
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtils.log("onActivityStopped : " + activity.localClassName + "  ")
        if (activity.isChangingConfigurations) {
            // Example: one activity rotates, so its stop makes this -1 and the recreated start
            // returns it to 0, while startedCount stays 1.
            pendingConfigChanges--
        } else {
            startedCount--
        }
        if (startedCount == 0) {
            lastBackgroundTime = System.currentTimeMillis()
            LiveEventBus.get(AppBackgroundEvent::class.java)
                .post(AppBackgroundEvent())
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
