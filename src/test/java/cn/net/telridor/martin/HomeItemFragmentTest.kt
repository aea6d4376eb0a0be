/*
 * Exercises HomeItemFragment bound to one HomeItemViewModel for a single classify entry. The first
 * test covers the first page of articles with ads mixed in, the header cards and ad box, click
 * routing, and video autoplay as rows scroll and the activity pauses. The second test covers
 * paging to the end and then refreshing. host binds the fragment and only then creates the
 * activity and attaches the fragment, all inside step. step runs an action, waits until no child
 * job of viewModelScope is still active, then idles one more second, so assertions see finished
 * loads. Ad exposures and clicks are checked by counting entries in the ad-reports stub data,
 * compared with a count taken before the action.
 */
package cn.net.telridor.martin

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ad.banner.HomeCardListAdapter
import app.ad.banner.ShowcaseAdapter
import app.home.ui.HomeItemViewModel
import cn.net.telridor.martin.model.beans.WeArticleNewsClassify
import cn.net.telridor.martin.ui.home.HomeItemFragment
import cn.net.telridor.martin.ui.web.WebActivity
import cn.net.telridor.martin.widget.ad.AdControlView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
class HomeItemFragmentTest {
    @get:Rule val closesScreens = ClosesScreens()
    private val base = System.getProperty("martin.api.url")
    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh view model and
     * fragment.
     */
    private val viewModel = HomeItemViewModel()
    private val fragment = HomeItemFragment()
    private lateinit var screen: ActivityController<FragmentActivity>
    /**
     * These getters look views up again on each use, so they only work after host has set screen.
     */
    private val activity get() = screen.get()
    private val adapter get() = activity.findViewById<RecyclerView>(R.id.rv_home_news).adapter as ShowcaseAdapter
    private val header get() = HomeItemFragment.getHeaderViewOf(fragment)
    private val cards get() = header.findViewById<RecyclerView>(R.id.rv_ad).adapter as HomeCardListAdapter
    private val smart get() = activity.findViewById<SmartRefreshLayout>(R.id.showcase_refresh_layout)

    /**
     * Each report is a two-element array of ad id and event code, and this counts the pairs that
     * match. Earlier work may already have left reports, so callers compare against a count taken
     * first.
     */
    private fun reports(adId: Int, event: Int) = stubData("stub/ad-reports").asJsonArray
        .count { it.asJsonArray[0].asInt == adId && it.asJsonArray[1].asInt == event }

    private fun step(action: () -> Unit) {
        action()
        idleUntil { viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive } }
        idleFor(1000)
    }

    private fun host() = step {
        fragment.bind(viewModel, WeArticleNewsClassify(1, "推荐", "home_banner_1", "home_list_1", "home_cars_1"))
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Depth-first search that returns the first AdControlView at or below this view, or null if
     * there is none.
     */
    private fun View.adControl(): AdControlView? = this as? AdControlView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).adControl() } }

    @Test
    fun firstPageShowsArticlesCardsAndAds() {
        // Registers the video URL with ShadowMediaPlayer, with a 10000 ms duration and no
        // preparation delay, so the video row can reach the playing state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "video/ad/list2.mp4"), ShadowMediaPlayer.MediaInfo(10000, 0))
        val exposed = reports(601, 11)
        host()
        val adBox = header.findViewById<FrameLayout>(R.id.ad_container)
        // The first page is expected to hold 12 items, with ad rows at positions 2 and 6 carrying
        // ads 501 and 502.
        assertEquals(2, adapter.dataVersion)
        assertEquals(12, adapter.data.size)
        assertEquals(mapOf(2 to 501, 6 to 502), adapter.data.withIndex()
            .filter { it.value.satelLinkAd != null }.associate { it.index to it.value.satelLinkAd!!.id })
        assertEquals(listOf(601, null, null, null), cards.data.map { it.satelLinkAd?.id })
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.rv_ad).visibility)
        assertEquals(View.VISIBLE, adBox.visibility)
        // Scrolling the card list to its start must produce a new exposure report, event 11, for
        // card ad 601.
        header.findViewById<RecyclerView>(R.id.rv_ad).scrollToPosition(0)
        idleUntil { reports(601, 11) > exposed }

        val list = activity.findViewById<RecyclerView>(R.id.rv_home_news)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(base + "h5/news/1/1", shadowOf(activity).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))

        val clicks = reports(401, 12)
        // Clicking child 0 must add exactly one click report, event 12, for ad 401. Clicking child
        // 1 must then empty and hide the box.
        adBox.getChildAt(0).performClick()
        idleUntil { reports(401, 12) == clicks + 1 }
        adBox.getChildAt(1).performClick()
        assertEquals(0, adBox.childCount)
        assertEquals(View.GONE, adBox.visibility)

        list.scrollToPosition(3)
        idleFor(100)
        val adRow = list.findViewHolderForAdapterPosition(3) as BaseViewHolder
        // Binding the ad row a second time must still leave a single ad view in its container, not
        // two.
        adapter.bindViewHolder(adRow, 3)
        assertEquals(1, adRow.getView<FrameLayout>(R.id.ad_container).childCount)
        val oneImageRow = list.findViewHolderForAdapterPosition(2) as BaseViewHolder
        // Binding row 5 and then row 2 into the same holder checks that the image view is visible
        // again and not left in row 5's state.
        adapter.bindViewHolder(oneImageRow, 5)
        adapter.bindViewHolder(oneImageRow, 2)
        assertEquals(View.VISIBLE, oneImageRow.getView<View>(R.id.iv_image).visibility)

        list.scrollToPosition(7)
        idleFor(100)
        // The video row at position 7 must play while on screen, pause when scrolled away or when
        // the activity pauses, and play again on return.
        val player = list.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<VideoView>(R.id.player)
        assertEquals(VideoView.STATE_PLAYING, player.currentPlayState)
        list.scrollToPosition(0)
        idleFor(100)
        assertEquals(VideoView.STATE_PAUSED, player.currentPlayState)
        list.scrollToPosition(7)
        idleFor(100)
        assertEquals(VideoView.STATE_PLAYING, player.currentPlayState)
        screen.pause()
        assertEquals(VideoView.STATE_PAUSED, player.currentPlayState)
        screen.resume()
        assertEquals(VideoView.STATE_PLAYING, player.currentPlayState)
        val videoClicks = reports(502, 8)
        // Clicking the ad control must pause playback and add one event-8 report for ad 502.
        player.adControl()!!.performClick()
        assertEquals(VideoView.STATE_PAUSED, player.currentPlayState)
        idleUntil { reports(502, 8) == videoClicks + 1 }
    }

    @Test
    fun loadsMoreToTheEndThenRefreshes() {
        // Uncaught exceptions are collected instead of being lost, and the final assertion fails
        // with their list. The handler is cleared in finally so later tests are not affected.
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            host()
            // Worked sizes: 12 items on the first page, 24 after one load (dataVersion 3), 31
            // after the second load with new ad rows at 26 and 30.
            step { smart.autoLoadMore() }
            assertEquals(3, adapter.dataVersion)
            assertEquals(24, adapter.data.size)
            step { smart.autoLoadMore() }
            assertEquals(31, adapter.data.size)
            assertEquals(listOf(26, 30), adapter.data.indices.filter { it > 24 && adapter.data[it].satelLinkAd != null })
            // A load past the end adds no items but still raises dataVersion to 5.
            step { smart.autoLoadMore() }
            assertEquals(5, adapter.dataVersion)
            assertEquals(31, adapter.data.size)
            assertEquals(4, cards.data.size)
            // A refresh resets the list to the first page (dataVersion 2, 12 items), while the
            // four header cards stay the same.
            step { smart.autoRefresh() }
            assertEquals(2, adapter.dataVersion)
            assertEquals(12, adapter.data.size)
            assertEquals(4, cards.data.size)
            assertTrue(crashes.toString(), crashes.isEmpty())
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }
}
