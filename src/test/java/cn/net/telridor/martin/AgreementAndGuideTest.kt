/*
 * Drives the first-start agreement dialog and the guide: the two links open their H5 pages in
 * WebActivity, back cannot dismiss the dialog, agreeing lets the splash finish and is remembered,
 * cancelling exits the process, and only the last guide page leads to MainActivity.
 */
package cn.net.telridor.martin

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.common.core.utils.AppUtils
import cn.net.telridor.martin.ui.guide.GuideActivity
import cn.net.telridor.martin.ui.main.MainActivity
import cn.net.telridor.martin.ui.splash.SplashActivity
import cn.net.telridor.martin.ui.web.WebActivity
import lib.common.utils.storage.prefs.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AgreementAndGuideTest {
    @get:Rule val closesScreens = ClosesScreens()
    /**
     * The API base URL comes from a system property, so the expected H5 URLs are built from it.
     */
    private val base = System.getProperty("martin.api.url")

    @Test
    fun agreementLinksOpenTheirPagesAndAgreeGoesOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // On a first start the splash shows the agreement dialog, so the latest dialog is that
        // one.
        val dialog = ShadowDialog.getLatestDialog()
        val text = dialog.findViewById<TextView>(R.id.tv_static_content)
        val spanned = text.text as Spanned
        // Spans are sorted by start offset so their order matches the text, which the zip below
        // relies on.
        val spans = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).sortedBy { spanned.getSpanStart(it) }
        assertEquals(listOf("《用户服务协议》", "《隐私政策》"),
            spans.map { spanned.substring(spanned.getSpanStart(it), spanned.getSpanEnd(it)) })
        for ((span, page) in spans.zip(listOf("agreement", "privacy"))) {
            span.onClick(text)
            // nextStartedActivity removes the intent it returns, so each click is checked against
            // its own start.
            val started = shadowOf(splash).nextStartedActivity
            assertEquals(WebActivity::class.java.name, started.component!!.className)
            assertEquals(base + "h5/" + page, started.getStringExtra(WebActivity.EXTRA_URL))
        }
        // Back leaves the dialog showing; only the agree button dismisses it.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        assertFalse(dialog.isShowing)
        // Waiting out the ad wait and show times lets the splash finish.
        idleFor(SplashActivity.AD_WAIT_MS + SplashActivity.AD_SHOW_MS)
        assertTrue(splash.isFinishing)

        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Agreement is now stored, so a second splash shows no new dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun cancelExitsTheProcess() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val old = System.getSecurityManager()
        // The security manager turns System.exit into an exception carrying the status, so the
        // test survives and reads exit 0; allowing every other permission keeps the runtime
        // working, and finally restores the old manager.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
            fail("no exit")
        } catch (e: SecurityException) {
            assertEquals("exit 0", e.message)
        } finally {
            System.setSecurityManager(old)
        }
    }

    @Test
    fun onlyTheLastGuidePageEntersMainAndSavesTheVersion() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.findViewById<ViewPager2>(R.id.view_pager)
        val recycler = pager.getChildAt(0) as RecyclerView
        // Four pages, each with its own image; only page 3 shows the click area.
        assertEquals(4, pager.adapter!!.itemCount)
        val images = listOf(R.drawable.bkg_guide_1, R.drawable.bkg_guide_2, R.drawable.bkg_guide_3, R.drawable.bkg_guide_4)
        for (page in 0..3) {
            pager.setCurrentItem(page, false)
            // Lets the pager settle so the page's holder is bound.
            idleFor(100)
            val view = recycler.findViewHolderForAdapterPosition(page)!!.itemView
            assertEquals(images[page], shadowOf(view.findViewById<ImageView>(R.id.iv_page_image).drawable).createdFromResId)
            assertEquals("page $page", page == 3, view.findViewById<View>(R.id.view_click_span).visibility == View.VISIBLE)
        }
        recycler.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.view_click_span).performClick()
        // The click stores the app version code under the guide key; the -1 default would fail the
        // check if nothing was saved.
        assertEquals(AppUtils.getVersionCode(guide), PrefsHelper.getValue(guide, GuideActivity.PREF_KEY_LAST_GUIDE_VERSION, -1))
        val started = shadowOf(guide).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // MainActivity starts with exactly SINGLE_TOP and CLEAR_TOP, and the guide finishes.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        assertTrue(guide.isFinishing)

        PrefsHelper.putValue(RuntimeEnvironment.getApplication(), SplashActivity.PREF_KEY_AGREED, true)
        // With agreement stored and the guide version saved above, navigateToMain from the splash
        // goes to MainActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.navigateToMain()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
