/*
 * Drives the message screen under Robolectric against the test server and checks paging in three
 * places: the list adapter, the SmartRefreshLayout state and the view model's refresh state. The
 * activity and its views are lazy, so each test builds the screen on first use. A test that logs
 * in first therefore does so before the first page loads. The last-view time saved in preferences
 * is read back to confirm that loading the first page records it.
 */
package cn.net.telridor.martin

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.briletia.gumpert.common.base.BaseViewModel.RefreshState.NO_MORE_DATA
import cn.briletia.gumpert.common.base.BaseViewModel.RefreshState.REFRESH_FAILED
import cn.net.telridor.martin.ui.account.message.MessageActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import lib.common.utils.storage.prefs.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.message.MessageViewModel

@RunWith(RobolectricTestRunner::class)
class MessageTest {
    @get:Rule val closesScreens = ClosesScreens()
    private val activity by lazy { Robolectric.buildActivity(MessageActivity::class.java).setup().get() }
    private val adapter by lazy { activity.findViewById<RecyclerView>(R.id.rv_message).adapter as MessageActivity.MessageAdapter }
    private val refresh by lazy { activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout) }
    private fun state() = ViewModelProvider(activity)[MessageViewModel::class.java].refreshStateLiveData.value
    private fun viewTime() = PrefsHelper.getValue(activity, MessageViewModel.LAST_VIEW_TIME_PREF_KEY, 0L)

    @Test
    fun firstPageReplacesLaterPagesAppendUntilAnEmptyPage() {
        loginAs("17700000901")
        // Seconds, the unit the stored view time is compared in; the range check accepts any value
        // written between here and the assertion.
        val start = System.currentTimeMillis() / 1000
        idleUntil { adapter.itemCount == 10 }
        assertTrue(viewTime() in start..System.currentTimeMillis() / 1000)
        refresh.autoLoadMore()
        // idleFor moves the looper clock each pass so delayed layout work finishes, and waiting
        // for RefreshState.None makes each following call start from an idle layout.
        idleUntil { idleFor(100); adapter.itemCount == 12 && refresh.state == RefreshState.None }
        // Page one fills indexes 0 to 9 and page two starts at index 10, so these two titles show
        // that the second page was appended rather than swapped in.
        assertEquals(listOf("版本更新", "限行提醒"), listOf(adapter.data[0].title, adapter.data[10].title))
        refresh.autoLoadMore()
        // The third page is empty, so the view model reports NO_MORE_DATA instead of adding items.
        idleUntil { idleFor(100); state() == NO_MORE_DATA && refresh.state == RefreshState.None }
        refresh.autoRefresh()
        // A refresh drops back to the first page's 10 items, so page one replaces the list; the
        // next load-more reaches 12 again, so paging restarted from page two.
        idleUntil { idleFor(100); adapter.itemCount == 10 && refresh.state == RefreshState.None }
        refresh.autoLoadMore()
        idleUntil { idleFor(100); adapter.itemCount == 12 && refresh.state == RefreshState.None }
    }

    @Test
    fun loggedOutFirstPageFails() {
        idleUntil { state() == REFRESH_FAILED }
        // Without login the first request fails, nothing is listed and the view time keeps its
        // default 0.
        assertEquals(0 to 0L, adapter.itemCount to viewTime())
    }
}
