/*
 * Walks two start paths: a first start through the agreement dialog, splash ad, guide and main
 * tabs, and a later start that goes from the splash ad straight to MainActivity.
 */
package cn.net.telridor.martin

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.common.core.utils.AppUtils
import cn.net.telridor.martin.ui.guide.GuideActivity
import cn.net.telridor.martin.ui.main.MainActivity
import cn.net.telridor.martin.ui.splash.SplashActivity
import com.google.android.material.tabs.TabLayout
import lib.common.utils.storage.prefs.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app as a user starts it (the README's start command runs this class): each screen's text is
 * printed and a screenshot saved under target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule val closesScreens = ClosesScreens()

    @Test
    fun firstStartGoesThroughAgreementSplashAdAndGuideToMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        show("agreement", dialog.window!!.decorView)
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        // Agreeing starts the splash ad; its container gaining a child marks the ad as shown, and
        // AD_SHOW_MS later the splash finishes.
        idleUntil { splash.findViewById<FrameLayout>(R.id.fl_ad).childCount > 0 }
        show("splash", splash.window.decorView)
        idleFor(SplashActivity.AD_SHOW_MS)
        assertTrue(splash.isFinishing)

        // next builds the activity the splash started, from that activity's own intent.
        val guide = next(splash) as GuideActivity
        val pager = guide.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(4, pager.adapter!!.itemCount)
        // Jumps to the last guide page without animation, since only its click area leads on.
        pager.setCurrentItem(3, false)
        idleFor(100)
        show("guide", guide.window.decorView)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(3)!!.itemView
        page.findViewById<View>(R.id.view_click_span).performClick()

        val main = next(guide) as MainActivity
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        // The tabs fill in asynchronously, so this wait allows up to 10000; the news list must
        // then hold more than one item before the screenshot.
        idleUntil(10000) { tabs.tabCount > 0 && texts(tabs).isNotEmpty() }
        idleUntil { main.findViewById<RecyclerView>(R.id.rv_home_news)?.adapter?.itemCount ?: 0 > 1 }
        show("main", main.window.decorView)
        // Only visible, non-blank tab texts count.
        assertEquals(listOf("首页", "商城", "我的"), texts(tabs))
    }

    @Test
    fun laterStartGoesFromSplashAdStraightToMain() {
        val context = RuntimeEnvironment.getApplication()
        // Storing agreement and the current version code as the last guide version skips both the
        // dialog and the guide.
        PrefsHelper.putValue(context, SplashActivity.PREF_KEY_AGREED, true)
        PrefsHelper.putValue(context, GuideActivity.PREF_KEY_LAST_GUIDE_VERSION, AppUtils.getVersionCode(context))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(listOf<Dialog>(), ShadowDialog.getShownDialogs())
        idleUntil { splash.findViewById<FrameLayout>(R.id.fl_ad).childCount > 0 }
        idleFor(SplashActivity.AD_SHOW_MS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /**
     * Takes the next started intent, which consumes it, and builds, creates and resumes the
     * activity class it names with that intent.
     */
    private fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()
    }

    /**
     * Collects visible TextView texts depth-first in child order; blank texts are dropped and an
     * invisible group hides all its children.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Prints the texts, then lays the root out at a fixed 480 by 800 pixels and draws it to a PNG,
     * replacing any earlier file of the same name.
     */
    private fun show(name: String, root: View) {
        println("[$name] " + texts(root).joinToString(" | "))
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
