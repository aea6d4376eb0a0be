/*
 * Tests list adapters in isolation, each hosted in a plain FragmentActivity that is created once
 * per test instance. Feed is a minimal SatelAdRecyclerAdapter whose content rows are empty
 * FrameLayouts with a no-op bind, so only the adapter's own ad rows, counters and span lookup are
 * exercised. show sets a view as the activity content and drains the main looper, so the view is
 * laid out before any holder is looked up. list wraps an adapter in a vertical RecyclerView. The
 * other tests cover page counting in PagingQuickAdapter, dividers and click routing in TabAdapter,
 * and image loading in EventBannerAdapter.
 */
package cn.net.telridor.martin

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ad.banner.EventBannerAdapter
import cn.briletia.gumpert.advertisment.model.bean.DataType
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAd
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkDataWrapper
import cn.net.telridor.martin.model.beans.AdAndArticle
import cn.net.telridor.martin.model.beans.CommonBannerOrService
import cn.net.telridor.martin.model.beans.Tabs
import cn.net.telridor.martin.ui.web.WebActivity
import cn.net.telridor.martin.utils.MyImageCreator
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.adapter.PagingQuickAdapter
import ui.adapter.SatelAdRecyclerAdapter
import ui.mine.adapter.TabAdapter
import ui.viewholder.BannerSatelViewHolder
import ui.viewholder.BaseSatelViewHolder

@RunWith(RobolectricTestRunner::class)
class ListPartsTest {
    @get:Rule val closesScreens = ClosesScreens()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private class Content(view: View) : BaseSatelViewHolder(view) {
        override fun bind(bean: SatelLinkDataWrapper<AdAndArticle>, position: Int) {}
    }

    private class Feed : SatelAdRecyclerAdapter() {
        override fun createContentViewHolder(parent: ViewGroup, viewType: Int) = Content(FrameLayout(parent.context))
    }

    private fun article() = SatelLinkDataWrapper<AdAndArticle>(DataType.DATA, AdAndArticle())
    /**
     * An ad entry uses DataType.SATELLINK and carries an ad with id 1 in place of an article.
     */
    private fun ad() = SatelLinkDataWrapper<AdAndArticle>(DataType.SATELLINK, satelLinkAd = SatelLinkAd(id = 1))

    private fun <T : View> show(view: T): T {
        activity.setContentView(view)
        shadowOf(activity.mainLooper).idle()
        return view
    }

    private fun list(adapter: RecyclerView.Adapter<*>) = show(RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
    })

    @Test
    fun adRowsSpanTwoColumnsAndCountersFollowParity() {
        val feed = Feed()
        // Expected adCount values: 6 after three articles, 10 after one more article once an ad
        // row is present, and 11 after another article once itemOffset is 1.
        feed.addAll(listOf(article(), article(), article()))
        assertEquals(6, feed.adCount)
        val inserted = mutableListOf<Pair<Int, Int>>()
        // The observer records insert notifications so the test can check that addAdItem reports
        // exactly one row inserted at position 1.
        feed.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        feed.addAdItem(ad())
        assertEquals(listOf(1 to 1), inserted)
        // The span lookup comes from the adapter. With two columns, ad rows must take both columns
        // and content rows one.
        val grid = GridLayoutManager(activity, 2).also { it.spanSizeLookup = feed.createSpanSizeLookup() }
        val view = show(RecyclerView(activity).also { it.layoutManager = grid; it.adapter = feed })
        // Positions 0 to 3 are article, ad, article, article, so the spans are 1, 2, 1, 1.
        assertEquals(listOf(1, 2, 1, 1), (0 until 4).map { grid.spanSizeLookup.getSpanSize(it) })
        val banner = view.findViewHolderForAdapterPosition(1) as BannerSatelViewHolder
        // Span sizes are also checked through layout: the banner row is as wide as the list, and
        // an article row is half as wide.
        assertEquals(view.width, banner.itemView.width)
        assertEquals(view.width / 2, view.findViewHolderForAdapterPosition(0)!!.itemView.width)
        assertTrue(banner.itemView.findViewById<Banner<*, *>>(R.id.ad_banner).adapter is MyImageCreator)

        feed.addAll(listOf(article()))
        assertEquals(10, feed.adCount)
        feed.itemOffset = 1
        feed.addAll(listOf(article()))
        assertEquals(11, feed.adCount)
        // clear must reset adCount, itemOffset and itemCount to zero together.
        feed.clear()
        assertEquals(listOf(0, 0, 0), listOf(feed.adCount, feed.itemOffset, feed.itemCount))
    }

    @Test
    fun pagingAdapterCountsSingleAdds() {
        val paging = PagingQuickAdapter<String, BaseViewHolder>(R.layout.item_view_mine_tab)
        paging.addData("a")
        paging.addData("b")
        paging.addData(listOf("c", "d"))
        // currentPage counts add calls rather than items: two single adds and one list add give 3,
        // and setList resets it to 1.
        assertEquals(3, paging.currentPage)
        paging.setList(listOf("e"))
        assertEquals(1, paging.currentPage)
    }

    @Test
    fun tabRowsRouteAndHideTheLastDivider() {
        val base = System.getProperty("martin.api.url")
        val tabs = TabAdapter()
        val view = list(tabs)
        fun dividers() = (0 until tabs.itemCount).map {
            view.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.view_divider).visibility
        }
        tabs.setList(listOf(Tabs("钱包", "提现", base + "h5/wallet")))
        // The looper is drained after each setList so that the rows are rebound before their
        // dividers are read.
        shadowOf(activity.mainLooper).idle()
        // A single row keeps its divider visible. The last divider is hidden only once there are
        // two or more rows.
        assertEquals(listOf(View.VISIBLE), dividers())
        tabs.setList(listOf(Tabs("钱包"), Tabs("邀请", "", base + "h5/invite")))
        shadowOf(activity.mainLooper).idle()
        assertEquals(listOf(View.VISIBLE, View.GONE), dividers())
        // Clicking a row that has a URL must open WebActivity with that URL.
        view.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(base + "h5/invite", shadowOf(activity).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL))
        // Appending a row moves the hidden divider to the new last row and shows the divider of
        // the former last row.
        tabs.setList(tabs.data + Tabs("设置"))
        shadowOf(activity.mainLooper).idle()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), dividers())
    }

    @Test
    fun eventBannerPageLoadsItsImage() {
        val banner = EventBannerAdapter()
        val pager = show(ViewPager2(activity).also { it.adapter = banner })
        // The icon is an android.resource URI to a bundled drawable, so the image can load without
        // network access.
        val icon = "android.resource://${activity.packageName}/${R.drawable.ic_tab_main_normal}"
        banner.setData(listOf(CommonBannerOrService("", "", "", "", "", icon = icon)))
        shadowOf(activity.mainLooper).idle()
        // ViewPager2's first child is its internal RecyclerView, whose first child is the view of
        // page 0.
        val page = ((pager.getChildAt(0) as RecyclerView).getChildAt(0) as ImageView)
        assertEquals(R.id.banner_image, page.id)
        // The image loads asynchronously, so the test waits for a drawable instead of checking
        // right away.
        idleUntil { page.drawable != null }
    }
}
