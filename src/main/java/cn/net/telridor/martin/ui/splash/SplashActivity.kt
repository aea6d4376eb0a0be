/*
 * Runs the start-up sequence. The first start shows the user agreement and stores its flag once
 * the dialog is dismissed; later starts go straight to the ad step. That step waits for the view
 * model's ad group, shows its first ad for a fixed time and then tells the splash callback. A
 * timer sends the user on when nothing was shown in time. navigateToMain picks the guide or the
 * main screen and finishes this one.
 */
package cn.net.telridor.martin.ui.splash

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.base.common.core.utils.AppUtils
import base.ForegroundExemptActivity
import cn.briletia.gumpert.advertisment.view.FeedAdViewFactory
import cn.net.telridor.martin.R
import cn.net.telridor.martin.ui.guide.GuideActivity
import cn.net.telridor.martin.ui.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.ad.helper.MainPageAdHelper
import lib.common.utils.storage.prefs.PrefsHelper
import ui.agreement.span.UserAgreementDialog
import ui.splash.SplashAdCallback
import ui.splash.SplashAdViewModel

/**
 * The launcher: the user agreement on first start, then the splash ad (if there is one), then the
 * guide for a new version, or the main screen.
 */
class SplashActivity : AppCompatActivity(), ForegroundExemptActivity {
    private val viewModel by viewModels<SplashAdViewModel>()
    /**
     * Set once an ad is on screen, so the wait timer no longer navigates.
     */
    private var adShown = false
    /**
     * Guards navigateToMain, so however many paths call it, only one screen starts.
     */
    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (PrefsHelper.getValue(this, PREF_KEY_AGREED, false)) {
            loadAd()
        } else {
            val dialog = UserAgreementDialog(this)
            dialog.setOnDismissListener {
                PrefsHelper.putValue(this, PREF_KEY_AGREED, true)
                loadAd()
            }
            dialog.show()
        }
    }

    /**
     * An ad is shown for AD_SHOW_MS; no ad within AD_WAIT_MS, or an empty group, goes straight on.
     */
    private fun loadAd() {
        val callback = SplashAdCallback(this)
        viewModel.adLiveData.observe(this) { group ->
            val ad = group.firstOrNull()
            if (ad == null) {
                // An empty group reports a failure for the satellink provider constant to the
                // callback and shows nothing.
                callback.onAdFailed(MainPageAdHelper.PROVIDER_SATELLINK)
                return@observe
            }
            adShown = true
            val container = findViewById<FrameLayout>(R.id.fl_ad)
            container.addView(FeedAdViewFactory.getAdView(container, ad))
            lifecycleScope.launch {
                // After AD_SHOW_MS, 3000 ms, the callback is told the ad closed, with its id as a
                // string.
                delay(AD_SHOW_MS)
                callback.onAdClosed(ad.id.toString())
            }
        }
        lifecycleScope.launch {
            delay(AD_WAIT_MS)
            // With no ad shown by AD_WAIT_MS, 3000 ms, the user moves on; once an ad is shown,
            // this timer does nothing.
            if (!adShown) navigateToMain()
        }
    }

    fun navigateToMain() {
        if (navigated) return
        navigated = true
        // A missing key reads as -1, which matches no version code, so the guide opens until the
        // stored version equals the current version code.
        val guideShown = PrefsHelper.getValue(this, GuideActivity.PREF_KEY_LAST_GUIDE_VERSION, -1) == AppUtils.getVersionCode(this)
        startActivity(Intent(this, if (guideShown) MainActivity::class.java else GuideActivity::class.java))
        finish()
    }

    companion object {
        const val PREF_KEY_AGREED = "PREF_USER_AGREEMENT_AGREED"
        const val AD_WAIT_MS = 3000L
        const val AD_SHOW_MS = 3000L
    }
}
