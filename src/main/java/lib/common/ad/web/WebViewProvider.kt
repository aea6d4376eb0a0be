/*
 * Each build call returns a new WebView on the provider's context with JavaScript turned on;
 * forContext is the only way to get a provider.
 */
package lib.common.ad.web

import android.content.Context
import android.webkit.WebView

/**
 * Builds the web views that show H5 ads.
 */
class WebViewProvider private constructor(private val context: Context) {

    fun build(): WebView {
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        return webView
    }

    companion object {
        fun forContext(context: Context) = WebViewProvider(context)
    }
}
