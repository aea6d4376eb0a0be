/*
 * Tests MainActivity's bottom tabs, which are built from AppConfigManager's config. It covers
 * recovery through the error view when no config is loaded, replacement of a stale config by a
 * refreshed one, jumping to a tab by intent, and pressing back twice to exit. settleApp runs
 * before each test. The tabs and titles helpers read each tab's custom view, so the assertions
 * compare the labels shown on screen. The config sits in a shared AppConfigManager field, so each
 * test sets or refreshes it before building the activity.
 */
package cn.net.telridor.martin

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.manager.AppConfigManager
import cn.net.telridor.martin.model.beans.AppConfig
import cn.net.telridor.martin.model.beans.MainPageTabType
import cn.net.telridor.martin.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import framework.core.common.base.utils.JsonUtils
import lib.common.utils.storage.prefs.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val closesScreens = ClosesScreens()
    @Before
    fun settleConfig() = settleApp()

    private fun MainActivity.tabs() = findViewById<TabLayout>(R.id.tab_layout)

    private fun MainActivity.titles() = (0 until tabs().tabCount).map {
        tabs().getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_title).text.toString()
    }

    @Test
    fun errorViewRetryLoadsServerTabsWithTitlesAndFallbackIcons() {
        // With no config loaded, setup must show the error container.
        AppConfigManager.appConfig = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val error = main.findViewById<View>(R.id.error_container)
        assertEquals(View.VISIBLE, error.visibility)
        main.findViewById<View>(R.id.tv_retry).performClick()
        // The wait also requires non-empty titles, since tabs can exist before their labels are
        // filled in.
        idleUntil { main.tabs().tabCount == 3 && main.titles().all { it.isNotEmpty() } }
        assertEquals(View.GONE, error.visibility)
        assertEquals(listOf("首页", "商城", "我的"), main.titles())
        val icons = (0 until 3).map { main.tabs().getTabAt(it)!!.customView!!.findViewById<ImageView>(R.id.iv_icon) }
        idleUntil { icons.all { it.drawable != null } }
        // createdFromResId shows which local drawable each icon was loaded from.
        assertEquals(listOf(R.drawable.btn_tab_main, R.drawable.btn_tab_mall, R.drawable.btn_tab_mine),
            icons.map { shadowOf(it.drawable).createdFromResId })
        // A successful load must also store the config in prefs as JSON equal to the config held
        // in memory.
        val cached = PrefsHelper.getValue(main, AppConfigManager.KEY_LAST_APP_CONFIG, "")
        assertEquals(AppConfigManager.appConfig, JsonUtils.fromJson(cached, AppConfig::class.java))
    }

    @Test
    fun cachedTabsAreReplacedByTheServerConfig() {
        // A refresh first provides the three-tab server config. It is then cut to one tab to serve
        // as a stale config.
        AppConfigManager.refreshTabInfo()
        settleApp()
        assertEquals(3, AppConfigManager.getTabs().size)
        val server = AppConfigManager.appConfig!!
        AppConfigManager.appConfig = server.copy(tabs = server.tabs.take(1))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.titles() == listOf("首页") }
        // Refreshing while the activity runs must replace its single tab with all three.
        AppConfigManager.refreshTabInfo()
        settleApp()
        assertEquals(listOf("首页", "商城", "我的"), main.titles())
    }

    @Test
    fun jumpToTabAndBackTwiceToExit() {
        AppConfigManager.refreshTabInfo()
        idleUntil { AppConfigManager.getTabs().size == 3 }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        // Tab type MINE must select page 2 and WEB page 1.
        controller.newIntent(Intent().putExtra(MainActivity.EXTRA_JUMP_TO_TAB, MainPageTabType.MINE))
        assertEquals(2, pager.currentItem)
        controller.newIntent(Intent().putExtra(MainActivity.EXTRA_JUMP_TO_TAB, MainPageTabType.WEB))
        assertEquals(1, pager.currentItem)

        // The first back press shows the toast and keeps the activity.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        idleFor(2000)
        // After 2000 ms the window has passed, so this press again does not finish. The next press
        // comes within the window and finishes the activity.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
