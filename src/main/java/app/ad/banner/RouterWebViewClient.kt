/*
 * Stops every URL the WebView tries to load, routes it through MartinRouter instead, and reports
 * each one as a click on the container view.
 */
package app.ad.banner

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.lib.ad.track.AdExposureTracker
import cn.net.telridor.martin.utils.MartinRouter

class RouterWebViewClient(private val container: ViewGroup) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        MartinRouter.route(view.context, url)
        AdExposureTracker.reportClick(container)
        return true // You have handled this url, exit loading
    }
}
