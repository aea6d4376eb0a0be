/*
 * Only the first collect call asks WebSettings for the default user agent; userAgent stays null
 * until then and is set only here.
 */
package lib.common.util

import android.content.Context
import android.webkit.WebSettings

/**
 * Collects the web view's user agent once, so that API calls send the same one.
 */
object CollectUserAgentUtil {
    var userAgent: String? = null
        private set

    fun collect(context: Context) {
        if (userAgent == null) userAgent = WebSettings.getDefaultUserAgent(context)
    }
}
