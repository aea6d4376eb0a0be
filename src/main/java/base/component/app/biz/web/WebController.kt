/*
 * Ties one WebView to whichever screen currently holds it. bind puts the view in a container and
 * installs that screen's callbacks, which the view's clients call through at each event. Links
 * never navigate in place; they go to the screen. After each page finish the user's state is
 * pushed into the page, and the page's share call comes back as a tagged event.
 */
package base.component.app.biz.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.manager.AppRouter
import cn.net.telridor.martin.event.WebShareContentUpdateEvent
import cn.net.telridor.martin.model.beans.WebShareContent
import com.jeremyliao.liveeventbus.LiveEventBus
import framework.core.common.base.utils.JsonUtils
import lib.common.city.CityManager
import java.util.UUID

/**
 * Drives one web view for a screen: loads its page, reports its progress and errors, hands links
 * to the screen (which opens them as new pages), and gives the page the user's state. The page's
 * JavaScript reaches the app as window.martin; its share call is posted as
 * WebShareContentUpdateEvent tagged with pageTag().
 */
class WebController {
    /**
     * Random per controller and kept while the controller is pooled, so a listener can tell which
     * page a share event came from.
     */
    private val pageTag: UUID = UUID.randomUUID()
    private var webView: WebView? = null
    /**
     * Read at each event and never captured, so replacing it in bind or detach redirects events
     * without new clients.
     */
    private var callbacks = Callbacks()

    class Callbacks {
        // Each default does nothing, so an event with no screen bound is dropped.
        internal var pageStarted: () -> Unit = {}
        internal var receivedError: () -> Unit = {}
        internal var pageFinished: () -> Unit = {}
        internal var openUrl: (String, WebView) -> Unit = { _, _ -> }
        internal var progressChanged: (Int) -> Unit = {}

        fun onPageStarted(block: () -> Unit) { pageStarted = block }
        fun onReceivedError(block: () -> Unit) { receivedError = block }
        fun onPageFinished(block: () -> Unit) { pageFinished = block }
        fun onOpenUrl(block: (String, WebView) -> Unit) { openUrl = block }
        fun onProgressChanged(block: (Int) -> Unit) { progressChanged = block }
    }

    inner class Bridge {
        @JavascriptInterface
        fun share(json: String, shareNow: Boolean) {
            // Called by the page's JavaScript as window.martin.share; the JSON becomes share
            // content, posted with this controller's tag and shareNow as given.
            val content = JsonUtils.fromJson(json, WebShareContent::class.java)
            LiveEventBus.get(WebShareContentUpdateEvent::class.java).post(WebShareContentUpdateEvent(pageTag, content, shareNow))
        }
    }

    fun pageTag(): UUID = pageTag

    /**
     * Puts the web view into the container. With backPressedDispatch, back goes back in the page's
     * history first.
     */
    fun bind(
        hostActivity: FragmentActivity,
        viewLifecycleOwner: LifecycleOwner,
        backPressedDispatch: Boolean,
        container: ViewGroup,
        block: Callbacks.() -> Unit
    ) {
        // The block fills a fresh Callbacks, so nothing from the previous screen's binding is
        // kept.
        callbacks = Callbacks().apply(block)
        // A pooled controller reuses its view; otherwise one is made on first bind. The view's
        // context is then pointed at this screen, and the view is taken from any old parent, since
        // a view can have only one.
        val view = webView ?: createWebView(hostActivity).also { webView = it }
        (view.context as MutableContextWrapper).baseContext = hostActivity
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (backPressedDispatch) {
            // Tied to viewLifecycleOwner, so the callback is removed when that lifecycle is
            // destroyed.
            hostActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (view.canGoBack()) {
                        view.goBack()
                    } else {
                        // Turned off before dispatching again, or the dispatcher would call this
                        // same callback and loop; the next handler, or the default back, then
                        // runs.
                        isEnabled = false
                        hostActivity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun createWebView(context: Context) = WebView(MutableContextWrapper(context)).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(Bridge(), "martin")
        webViewClient = object : WebViewClient() {
            // A failed page is still reported finished (its error page loaded): keep its error shown.
            private var failed = false

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Reset at each start, so an earlier failure does not hide the next page's finish.
                failed = false
                callbacks.pageStarted()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                if (!failed) callbacks.pageFinished()
                refreshUserState()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failures of images, scripts and other sub-resources are ignored.
                if (request.isForMainFrame) {
                    failed = true
                    callbacks.receivedError()
                }
            }

            @Deprecated("still the one called for every API level")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                callbacks.openUrl(url, view)
                // True: the view never loads the link itself, and the screen's openUrl decides.
                return true
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) = callbacks.progressChanged(newProgress)
        }
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    /** Back from a page this one opened: the page shows what may have changed there. */
    fun processBackUrl() {
        webView?.reload()
    }

    /** Tells the page who is logged in and which city is selected. */
    fun refreshUserState() {
        val state = mapOf(
            "login" to AppRouter.isLogin(),
            "token" to AppRouter.getToken(),
            "user" to AppRouter.getUserInfo(),
            "city" to CityManager.getCurrentCity()
        )
        // The guard leaves pages without an onUserStateChanged function untouched; the script's
        // result is not read.
        webView?.evaluateJavascript("window.onUserStateChanged && window.onUserStateChanged(${JsonUtils.toJson(state)})", null)
    }

    fun onPause() {
        webView?.onPause()
    }

    fun onResume() {
        webView?.onResume()
    }

    /** Takes the web view out of its screen, so the controller can serve another. */
    internal fun detach() {
        // Removes the view from its parent, points its context at the application so a pooled view
        // holds no finished screen, and resets the callbacks to no-ops.
        val view = webView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        (view.context as MutableContextWrapper).baseContext = view.context.applicationContext
        callbacks = Callbacks()
    }
}
