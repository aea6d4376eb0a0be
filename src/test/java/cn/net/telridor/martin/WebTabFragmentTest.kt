/*
 * Tests WebTabFragment inside WebActivity, opened through MartinRouter with the server's mall
 * page. The WebView is taken from the fragment's webview_container. Its clients are driven
 * directly through Robolectric's shadow, which feeds progress, errors and link clicks by hand
 * instead of loading real pages. Covered are the loading and error overlays with retry, links
 * opening as new WebActivity screens with a reload on return, JavaScript callbacks on login,
 * logout and city change, the share bridge, and reloading after recreation.
 */
package cn.net.telridor.martin

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.manager.AppRouter
import base.component.app.biz.share.ShareDialogHelper
import base.component.app.biz.web.WebController
import cn.briletia.gumpert.common.model.WeicheCity
import cn.net.telridor.martin.event.WebShareContentUpdateEvent
import cn.net.telridor.martin.model.beans.WebShareContent
import cn.net.telridor.martin.ui.web.WebActivity
import cn.net.telridor.martin.ui.web.WebTabFragment
import cn.net.telridor.martin.utils.MartinRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import lib.common.city.CityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class WebTabFragmentTest {
    @get:Rule val closesScreens = ClosesScreens()
    private val api = System.getProperty("martin.api.url")
    private val url = api + "h5/mall"

    /**
     * MartinRouter's intent carries the URL in the extra WebActivity reads.
     */
    private fun launch() = Robolectric.buildActivity(
        WebActivity::class.java, MartinRouter.createIntent(RuntimeEnvironment.getApplication(), url)
    ).setup()

    /**
     * single() fails if the activity holds no WebTabFragment or more than one.
     */
    private val WebActivity.fragment
        get() = supportFragmentManager.fragments.filterIsInstance<WebTabFragment>().single()

    private fun open(): Pair<WebActivity, WebTabFragment> {
        val activity = launch().get()
        // Idling lets the fragment attach and create its WebView.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.fragment
    }

    private val WebTabFragment.webView
        get() = requireView().findViewById<ViewGroup>(R.id.webview_container).getChildAt(0) as WebView

    private fun WebTabFragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    /**
     * A hand-built request in which only the main-frame flag varies, so the error handler's
     * main-frame check can be tested.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(this@WebTabFragmentTest.url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A connection error to feed into onReceivedError.
     */
    private val refused = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_CONNECT
        override fun getDescription() = "refused"
    }

    @Test
    fun pageShowsProgressErrorAndRetryAndOpensLinksAsNewPages() {
        val (activity, fragment) = open()
        val web = fragment.webView
        val client = shadowOf(web).webViewClient
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        client.onPageStarted(web, url, null)
        // Progress 79 keeps the loading overlay; 80 hides it and the progress text shows the
        // number.
        shadowOf(web).webChromeClient.onProgressChanged(web, 79)
        assertTrue(fragment.shown(R.id.loading_container))
        shadowOf(web).webChromeClient.onProgressChanged(web, 80)
        assertFalse(fragment.shown(R.id.loading_container))
        assertEquals("80", fragment.requireView().findViewById<TextView>(R.id.tv_progress).text.toString())

        // A failed subresource leaves the page as it is; only a main-frame failure shows the error
        // overlay once the page finishes.
        client.onReceivedError(web, request(false), refused)
        assertFalse(fragment.shown(R.id.error_container))
        client.onReceivedError(web, request(true), refused)
        client.onPageFinished(web, url)
        assertTrue(fragment.shown(R.id.error_container))

        // Loading about:blank moves lastLoadedUrl off the page, so the retry click is shown to
        // load the original URL again.
        web.loadUrl("about:blank")
        fragment.requireView().findViewById<View>(R.id.error_container).performClick()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(fragment.shown(R.id.loading_container))
        assertFalse(fragment.shown(R.id.error_container))

        val link = api + "h5/news/1/1"
        // Returning true cancels the in-place navigation, and the link opens as a new WebActivity
        // started for a result.
        assertTrue(client.shouldOverrideUrlLoading(web, link))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WebActivity::class.java.name, started.intent.component!!.className)
        assertEquals(link, started.intent.getStringExtra(WebActivity.EXTRA_URL))
        val reloads = shadowOf(web).reloadInvocations
        // Even a canceled result makes this page reload once the other screen returns.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(reloads + 1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun pageIsToldOfLoginLogoutAndCityChanges() {
        val web = open().second.webView
        // Idles so posted events reach the page, then returns the last script, which must call
        // window.onUserStateChanged.
        fun script(): String {
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(web).lastEvaluatedJavascript.also { assertTrue(it.startsWith("window.onUserStateChanged")) }
        }
        loginAs("13900000013")
        assertTrue(script().contains("\"login\":true"))
        AppRouter.logout()
        assertTrue(script().contains("\"login\":false"))
        // A city change reaches the page through the same callback.
        CityManager.setCurrentCity(WeicheCity(4401, "Guangzhou-test"))
        assertTrue(script().contains("Guangzhou-test"))
    }

    @Test
    fun shareNowFromThisPageOpensTheShareDialog() {
        val fragment = open().second
        // Page JavaScript calls the bridge registered under the name martin.
        val bridge = shadowOf(fragment.webView).getJavascriptInterface("martin") as WebController.Bridge
        val json = """{"title":"Mall","url":"$url","image":""}"""
        // An update with an unrelated random id and the share-now flag set; the null check below
        // shows that neither it nor share(json, false) opens the dialog.
        LiveEventBus.get(WebShareContentUpdateEvent::class.java)
            .post(WebShareContentUpdateEvent(UUID.randomUUID(), WebShareContent("other"), true))
        bridge.share(json, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.childFragmentManager.findFragmentByTag(ShareDialogHelper.TAG))
        // With the flag true, the page's own share opens the dialog in the fragment's child
        // manager.
        bridge.share(json, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(fragment.childFragmentManager.findFragmentByTag(ShareDialogHelper.TAG))
    }

    @Test
    fun recreatedPageLoadsItsUrlAgain() {
        // recreate rebuilds the activity and its fragment, and the new WebView must load the same
        // URL again.
        val controller = launch().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(controller.get().fragment.webView).lastLoadedUrl)
    }
}
