/*
 * Handles a click on a push notification delivered while the app was offline. The intent's body
 * extra is parsed as a UMessage. Its push_target_url extra goes to PushRouter, and the activity
 * then closes.
 */
package cn.briletia.gumpert.umeng

import android.content.Intent

import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage

import framework.core.common.base.utils.JsonUtils

import framework.core.common.push.PushRouter

import app.logging.LogUtils

class OfflinePushActivity : UmengNotifyClickActivity() {
    override fun onMessage(msg: UMessage?) {
        super.onMessage(msg)
        LogUtils.log("------")
    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val body = intent.getStringExtra("body") ?: "无内容"
        try {
            val msg: UMessage = JsonUtils.fromJson(body, UMessage::class.java)
            val url = msg.extra["push_target_url"] ?: ""
            PushRouter.route(url)
        } catch (e: Exception) {
            e.printStackTrace()
            // On a parse or routing failure the router is still called, with an empty target.
            PushRouter.route("")
        }
        finish()
    }
}
