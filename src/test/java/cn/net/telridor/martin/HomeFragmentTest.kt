/*
 * Drives HomeFragment inside a bare FragmentActivity under Robolectric and checks what it shows
 * from the home-page data and how it reacts to clicks, a pull refresh and a changed classify list.
 * openedUrl runs a click, then takes the next started activity from the Robolectric shadow and
 * asserts that it is WebActivity. It returns that activity's EXTRA_URL, so each click assertion
 * compares a URL against base plus a path. The second test reaches the fragment's own
 * HomeFragmentViewModel through ViewModelProvider(home) and swaps the LiveData value to make the
 * tabs and pages rebuild.
 */
package cn.net.telridor.martin

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.HomeFragmentViewModel
import cn.net.telridor.martin.model.beans.HomePageInfo
import cn.net.telridor.martin.ui.home.HomeFragment
import cn.net.telridor.martin.ui.home.HomeItemFragment
import cn.net.telridor.martin.ui.web.WebActivity
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule val closesScreens = ClosesScreens()
    /**
     * Every expected URL is this system property plus a path, so the property must be set for the
     * test run.
     */
    private val base = System.getProperty("martin.api.url")

    private fun FragmentActivity.openedUrl(click: () -> Unit): String? {
        click()
        // nextStartedActivity removes the intent it returns, so each call sees only the activity
        // started by its own click.
        val intent: Intent = shadowOf(this).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        return intent.getStringExtra(WebActivity.EXTRA_URL)
    }

    @Test
    fun showsHomeInfoRefreshesAndOpensUrls() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        val search = activity.findViewById<TextView>(R.id.tv_search)
        val tabs = activity.findViewById<TabLayout>(R.id.home_tab_layout)
        val services = activity.findViewById<RecyclerView>(R.id.rv_home_services)
        // Both the hint text and five service rows must be present before the clicks below, which
        // index into those rows.
        idleUntil { search.text == "搜索违章、保养、洗车" && services.childCount == 5 }

        assertEquals(listOf("推荐", "新车", "用车"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_title).text.toString()
        })
        assertEquals(base + "h5/search", activity.openedUrl { search.performClick() })
        assertEquals(base + "h5/newcomer", activity.openedUrl { activity.findViewById<View>(R.id.iv_banner).performClick() })
        // Child 1 is the second service row.
        assertEquals(base + "h5/fuel", activity.openedUrl { services.getChildAt(1).performClick() })

        val smart = activity.findViewById<SmartRefreshLayout>(R.id.smart)
        // Clearing the hint first means the wait below can only pass once the refresh has filled
        // it in again.
        search.text = ""
        smart.autoRefresh()
        idleUntil { search.text.isNotEmpty() }
        // The extra 2000 ms lets the refresh animation finish, so the layout can return to
        // RefreshState.None.
        idleFor(2000)
        assertEquals(RefreshState.None, smart.state)
    }

    @Test
    fun pagesFollowANewClassifyListEvenAnEmptyOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val tabs = activity.findViewById<TabLayout>(R.id.home_tab_layout)
        // idleFor runs inside the condition so that time advances on every poll until the three
        // tabs exist.
        idleUntil { idleFor(100); tabs.tabCount == 3 }
        // The cast lets the test set new values directly on the same LiveData the fragment
        // observes.
        val info = ViewModelProvider(home)[HomeFragmentViewModel::class.java].homePageInfoLiveData as MutableLiveData<HomePageInfo>
        // single throws unless exactly one HomeItemFragment is resumed, so this also checks that
        // only one page is active.
        fun shownTheme() = home.childFragmentManager.fragments.filterIsInstance<HomeItemFragment>().single { it.isResumed }.groupInfo.theme
        assertEquals("推荐", shownTheme())
        // Reversing the three entries moves the former last theme to the front, so the resumed
        // page must follow the new first entry.
        info.value = info.value!!.copy(we_article_news_classify = ArrayList(info.value!!.we_article_news_classify.reversed()))
        idleFor(100)
        assertEquals("用车", shownTheme())
        // An empty classify list must clear every tab rather than keep the old ones.
        info.value = info.value!!.copy(we_article_news_classify = arrayListOf())
        idleFor(100)
        assertEquals(0, tabs.tabCount)
    }
}
