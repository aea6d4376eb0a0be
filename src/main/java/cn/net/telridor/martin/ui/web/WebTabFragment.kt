/*
 * Shows a web page in a tab fragment using a controller taken from a shared pool. The url comes
 * from setCurrentUrl or from saved state. onViewCreated binds the controller to the layout
 * container and loads that url, and the page callbacks switch the loading and error overlays.
 * Pause and resume are forwarded to the controller, and onDestroy returns it to the pool. Bus
 * events refresh the controller's user state or open a share dialog for this page, and any
 * activity the page opens reports back through processBackUrl.
 */
package cn.net.telridor.martin.ui.web

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Lifecycle
import app.logging.LogUtils
import lib.common.base.ui.ext.hide
import lib.common.base.ui.ext.show
import base.component.app.biz.share.ShareActionFactory
import base.component.app.biz.share.ShareDialogHelper
import base.component.app.biz.web.WebController
import base.component.app.biz.web.WebViewPool
import cn.briletia.gumpert.locaiton.event.SelectedCityChangedEvent
import cn.net.telridor.martin.R
import cn.net.telridor.martin.event.UserInfoChangedEvent
import cn.net.telridor.martin.event.UserLoginEvent
import cn.net.telridor.martin.event.UserLogoutEvent
import cn.net.telridor.martin.event.WebShareContentUpdateEvent
import cn.net.telridor.martin.ui.BaseAppFragment
import cn.net.telridor.martin.utils.MartinRouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.fragment_web_tab.*

class WebTabFragment : BaseAppFragment() {

    // Taken from the pool when the fragment is constructed, and returned to it in onDestroy, so a
    // rebuilt view binds the same controller again.
    private val webController: WebController = WebViewPool.acquire()
    // Only initWebView and the error retry read this, so a url set after the view exists is not
    // loaded until a retry or a rebuilt view.
    private var currentUrl: String = ""

    // 处理新的Activity打开结果
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs on every result, whatever its result code or data.
        webController.processBackUrl()
    }

    // Set this before the view is created so the first initWebView loads it.
    fun setCurrentUrl(url: String) {
        this.currentUrl = url
    }

    override fun bindObservers() {
        // Login, logout, user info and city change events all trigger the same refreshUserState
        // call.
        LiveEventBus.get(UserLoginEvent::class.java).observe(this) {
            webController.refreshUserState()
        }

        LiveEventBus.get(UserLogoutEvent::class.java).observe(this) {
            webController.refreshUserState()
        }

        LiveEventBus.get(UserInfoChangedEvent::class.java).observe(this) {
            webController.refreshUserState()
        }

        LiveEventBus.get(SelectedCityChangedEvent::class.java).observe(this) {
            webController.refreshUserState()
        }

        LiveEventBus.get(WebShareContentUpdateEvent::class.java).observe(this) {
            // Events tagged for another page are dropped, so each tab reacts only to its own
            // controller's tag.
            if (it.pageTag != webController.pageTag()) return@observe
            activity?.let { hostActivity ->
                if (it.shareNow && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    ShareDialogHelper.show(
                        ShareActionFactory.create(
                            hostActivity, it.webShareContent
                        ),
                        childFragmentManager
                    )
                }
            }
        }
    }

    // Binds and loads only while attached to an activity; with no activity nothing is bound or
    // loaded.
    private fun initWebView() {
        LogUtils.log("WebTabFragment", "initWebView : " + this + "  Url : " + currentUrl)
        activity?.let {
            webController.bind(
                hostActivity = it,
                viewLifecycleOwner = this,
                backPressedDispatch = false,
                container = webview_container
            ) {
                // A new page shows the overlay and spinner and hides any earlier error.
                onPageStarted {
                    loading_container?.show()
                    loading_container
                        ?.findViewById<ContentLoadingProgressBar>(R.id.progress_bar)?.show()
                    error_container?.hide()
                }

                onReceivedError {
                    error_container?.show()
                    loading_container?.hide()
                }

                // Hides only the error view; the loading overlay is hidden by the progress
                // threshold below.
                onPageFinished {
                    error_container?.hide()
                }

                // Launched for a result so that coming back from the opened screen reaches
                // resultLauncher.
                onOpenUrl { uri, _ ->
                    resultLauncher.launch(MartinRouter.createIntent(requireActivity(), uri))
                }

                onProgressChanged {
                    // Progress 79 keeps the overlay; 80 or more hides the bar and the overlay,
                    // while the text still shows each value.
                    if (it >= 80) {
                        loading_container
                            ?.findViewById<ContentLoadingProgressBar>(R.id.progress_bar)?.hide()
                        loading_container?.hide()
                    }
                    tv_progress?.text =
                        it.toString()
                }
            }
            webController.loadUrl(currentUrl)
            LogUtils.log("WebTabFragment", "startLoadPage : " + this + "  Url : " + currentUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps whatever url the field already holds when there is no saved state or no saved url.
        savedInstanceState?.getString(RESTORE_URL_KEY)?.let { currentUrl = it }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy; the controller must not be used by this fragment
        // afterwards.
        WebViewPool.release(webController)
        LogUtils.log("AppWebViewPool", "onDestroy $webController")
    }

    override fun onPause() {
        super.onPause()
        webController.onPause()
        LogUtils.log("AppWebViewPool", "onPause $webController")
    }

    override fun onResume() {
        super.onResume()
        webController.onResume()
        LogUtils.log("AppWebViewPool", "onResume $webController")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets a recreated fragment reload the same page through onCreate.
        outState.putString(RESTORE_URL_KEY, currentUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a rebuilt view binds the same controller again and
        // reloads currentUrl.
        initWebView()
        LogUtils.log("AppWebViewPool", "onViewCreated $webController")
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun initViews() {
        loading_container
            .findViewById<ContentLoadingProgressBar>(R.id.progress_bar).show()
        loading_container.show()
        // Retry reloads the current url and puts the overlays back to their loading state.
        error_container.setOnClickListener {
            webController.loadUrl(currentUrl)
            loading_container.show()
            error_container.hide()
        }
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreate.
         */
        private const val RESTORE_URL_KEY = "RESTORE_URL"
    }

    override fun getTitleText(): String = "权益卡Tab页"

    override fun getLayoutResId(): Int = R.layout.fragment_web_tab
}
