/*
 * Hosts MineFragment in a bare FragmentActivity and checks several things: what it shows and
 * launches for a logged-out user, the ad banner built by MineAdBannerDelegate, and how the header
 * follows login, profile saves, refresh and logout. Every test calls launch first. It sets the
 * controller up, adds the fragment, then waits until the service grid and the banner pager are
 * loaded and the refresh layout is idle. Clicks are verified through the next intent Robolectric
 * recorded, either by its target activity or by the URL extra handed to WebActivity.
 */
package cn.net.telridor.martin

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ad.banner.MineAdBannerDelegate
import app.manager.AppRouter
import cn.net.telridor.martin.model.beans.UserInfo
import cn.net.telridor.martin.ui.account.login.LoginActivity
import cn.net.telridor.martin.ui.account.message.MessageActivity
import cn.net.telridor.martin.ui.account.setting.SettingsActivity
import cn.net.telridor.martin.ui.mine.MineFragment
import cn.net.telridor.martin.ui.web.WebActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.job
import lib.app.module.main.page.mine.MineViewModel
import lib.common.core.utils.density.DensityUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @get:Rule val closesScreens = ClosesScreens()
    /**
     * Built but not set up here; launch runs setup so each test starts the activity itself.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    private val activity: FragmentActivity get() = controller.get()

    private fun <T : View> v(id: Int): T = activity.findViewById(id)

    private fun text(id: Int) = v<TextView>(id).text.toString()

    /**
     * Each call takes the oldest recorded started intent, so clicks must be checked in the order
     * they were made.
     */
    private fun opened() = shadowOf(activity).nextStartedActivity

    private fun openedUrl() = opened().getStringExtra(WebActivity.EXTRA_URL)!!

    /**
     * Null while fl_banner's first child is not a ViewPager2, which launch waits out.
     */
    private fun pager() = v<FrameLayout>(R.id.fl_banner).getChildAt(0) as? ViewPager2

    private fun launch() {
        controller.setup()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        // Four service entries plus a pager mean the config has been applied; the second wait lets
        // the pull-to-refresh layout settle back to None.
        idleUntil { idleFor(100); v<RecyclerView>(R.id.rv_mine_service).adapter!!.itemCount == 4 && pager() != null }
        idleUntil { idleFor(100); v<SmartRefreshLayout>(R.id.refresh_layout).state == RefreshState.None }
    }

    @Test
    fun loggedOutPageShowsConfigAndOpensItsEntries() {
        launch()
        assertEquals(activity.getString(R.string.str_mine_no_login_hint), text(R.id.tv_name))
        assertEquals("今日限行 1 和 6" to "明日限行 2 和 7", text(R.id.tv_time_1) to text(R.id.tv_time_2))
        assertEquals(View.GONE to View.VISIBLE, v<View>(R.id.iv_no_driving).visibility to v<View>(R.id.cons_driving).visibility)
        v<View>(R.id.iv_car_money).performClick()
        assertTrue(openedUrl().endsWith("h5/insurance"))
        val grid = v<RecyclerView>(R.id.rv_mine_service)
        assertEquals("年检代办", grid.getChildAt(1).findViewById<TextView>(R.id.tv_title).text)
        grid.getChildAt(1).performClick()
        assertTrue(openedUrl().endsWith("h5/inspection"))
        v<View>(R.id.sticky_message_container).performClick()
        assertEquals(MessageActivity::class.java.name, opened().component!!.className)
        v<View>(R.id.sticky_settings_container).performClick()
        assertEquals(SettingsActivity::class.java.name, opened().component!!.className)
        v<View>(R.id.iv_avatar).performClick()
        assertEquals(LoginActivity::class.java.name, opened().component!!.className)
    }

    @Test
    fun bannerPagesShowOneContainerEach() {
        launch()
        val pager = pager()!!
        // The height follows the screen width less 30dp; for example, 1080 px wide at density 3
        // gives 1080 - 90 = 990.
        assertEquals(activity.resources.displayMetrics.widthPixels - DensityUtils.dp2px(activity, 30), pager.layoutParams.height)
        val adapter = pager.adapter as MineAdBannerDelegate
        val parent = pager.getChildAt(0) as RecyclerView
        // Holders are created and bound by hand, one per ad, so each ad's layout can be inspected
        // without paging through the pager.
        val holders = (0 until adapter.itemCount).map { adapter.onCreateViewHolder(parent, 0).also { h -> adapter.onBindViewHolder(h, it) } }
        val ids = listOf(R.id.iv_ad_image, R.id.mix_container, R.id.webview_container)
        fun shown(h: RecyclerView.ViewHolder) = ids.filter { h.itemView.findViewById<View>(it).visibility == View.VISIBLE }
        // Ad 0 shows only the image, ad 1 only the mixed container, ad 2 only the web container.
        assertEquals(ids.map { listOf(it) }, holders.map { shown(it) })
        assertEquals("满 200 减 15", holders[1].itemView.findViewById<TextView>(R.id.tv_right_content).text)
        val web = holders[2].itemView.findViewById<FrameLayout>(R.id.webview_container)
        val webView = web.getChildAt(0) as WebView
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("精洗 9.9 元"))
        // Returning true means the banner's WebViewClient handles the link itself, which the next
        // assertion sees as a WebActivity launch.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "http://127.0.0.1/h5/ad/carwash"))
        assertTrue(openedUrl().endsWith("h5/ad/carwash"))
        // Binding the web ad again must reuse its WebView, leaving a single child in the
        // container.
        adapter.onBindViewHolder(holders[2], 2)
        assertEquals(1, web.childCount)
        // Rebinding the same holder with the image ad must hide the web container again, since a
        // holder can be reused for a different ad type.
        adapter.onBindViewHolder(holders[2], 0)
        assertEquals(listOf(R.id.iv_ad_image), shown(holders[2]))
        holders[0].itemView.findViewById<View>(R.id.iv_ad_image).performClick()
        // The click report is sent asynchronously, so this polls the server's report log until it
        // holds the pair [301,12].
        idleUntil { stubData("stub/ad-reports").asJsonArray.any { it.toString() == "[301,12]" } }
    }

    @Test
    fun headerFollowsLoginEventsAndRefresh() {
        launch()
        // Login posts an event the fragment observes; the header then shows the name the server
        // returns for this account.
        loginAs("17700000801")
        idleUntil { text(R.id.tv_name) == "用户0801" }
        // Saving user info locally updates the header without any request.
        AppRouter.saveUserInfo(UserInfo(nickname = "车主小王"))
        idleUntil { text(R.id.tv_name) == "车主小王" }
        // A refresh reloads the profile from the server, replacing the locally saved nickname.
        v<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        val mine = ViewModelProvider(activity.supportFragmentManager.fragments.single())[MineViewModel::class.java]
        // Waiting until no child job of the view model is active keeps a late response from
        // changing the header after the checks.
        idleUntil { idleFor(100); text(R.id.tv_name) == "用户0801" && v<SmartRefreshLayout>(R.id.refresh_layout).state == RefreshState.None &&
            mine.viewModelScope.coroutineContext.job.children.none { it.isActive } }
        v<View>(R.id.iv_avatar).performClick()
        // Logged in, the avatar opens the user web page instead of LoginActivity.
        assertTrue(openedUrl().endsWith("h5/user"))
        fun avatar() = shadowOf(v<ImageView>(R.id.iv_avatar).drawable).createdFromResId
        // An android.resource URI to a bundled drawable loads without network, so createdFromResId
        // moves off the launcher icon placeholder.
        AppRouter.saveUserInfo(UserInfo(nickname = "车主小王", head_img = "android.resource://${activity.packageName}/${R.drawable.ic_tab_main_normal}"))
        idleUntil { avatar() != R.mipmap.ic_launcher }
        AppRouter.logout()
        idleUntil { text(R.id.tv_name) == activity.getString(R.string.str_mine_no_login_hint) }
        // After logout the header falls back to the hint text and the launcher icon.
        assertEquals(R.mipmap.ic_launcher, avatar())
    }
}
