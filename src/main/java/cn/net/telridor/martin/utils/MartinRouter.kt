/*
 * Sends a URL to WebActivity through one intent builder and one starter; open and route skip blank
 * URLs, and start works from any context.
 */
package cn.net.telridor.martin.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.net.telridor.martin.ui.web.WebActivity

/**
 * Opens a target URL in the app's web page; a blank target opens nothing.
 */
object MartinRouter {

    fun createIntent(context: Context, url: String): Intent =
        Intent(context, WebActivity::class.java).putExtra(WebActivity.EXTRA_URL, url)

    fun open(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        start(context, createIntent(context, url))
    }

    /** Starts a screen from any context: from outside an activity, in a new task. */
    fun start(context: Context, intent: Intent) {
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun route(context: Context, url: String) = open(context, url)
}
