// Stand-in for the Umeng push SDK's click activity (no registry serves the SDK): started with the
// clicked push's intent, it hands that intent to onMessage.
package com.umeng.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.umeng.message.entity.UMessage

open class UmengNotifyClickActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onMessage(intent)
    }

    open fun onMessage(intent: Intent) {}

    open fun onMessage(msg: UMessage?) {}
}
