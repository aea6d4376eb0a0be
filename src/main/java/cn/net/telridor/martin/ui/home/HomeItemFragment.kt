/*
 * Shows one news category's paged article list in a pull-to-refresh layout, topped by a header
 * view holding a banner ad slot and a horizontal card list. Refresh and load-more both request a
 * page from the view model using the list adapter's dataVersion. The page group it publishes
 * arrives in bindData, which replaces or appends articles, inserts feed ads into that page and
 * fills the card list. Refresh states from the view model end the layout's refresh or load-more
 * animation. Videos in the list are paused and resumed as the fragment is hidden, paused or
 * resumed.
 */
package cn.net.telridor.martin.ui.home

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.briletia.gumpert.common.base.BaseViewModel
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.AdAndArticle
import cn.net.telridor.martin.model.beans.HomeArticleGroup
import cn.net.telridor.martin.model.beans.WeArticleNewsClassify
import cn.net.telridor.martin.ui.BaseAppFragment
import cn.net.telridor.martin.widget.RecyclerViewAtViewPager2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.home.ui.HomeAdListener
import app.home.ui.HomeItemViewModel
import app.home.ui.HomeServicesScrollListener
import app.home.ui.SatelLinkAdFeedPositionComparator
import app.home.ui.SatelLinkAdPositionComparator
import app.ad.banner.HomeCardListAdapter
import app.ad.banner.ShowcaseAdapter
import shared.sdk.ad.banner.BannerAdHelper
import shared.sdk.common.model.ad.wrapper.AdDataConverter
import lib.common.base.ui.ext.show

class HomeItemFragment : BaseAppFragment() {
    lateinit var viewModel: HomeItemViewModel
    lateinit var groupInfo: WeArticleNewsClassify
    /**
     * Must run before any method that reads viewModel or groupInfo, because reading either
     * lateinit property unset throws UninitializedPropertyAccessException.
     */
    fun bind(viewModel: HomeItemViewModel, groupInfo: WeArticleNewsClassify) {
        this.viewModel = viewModel
        this.groupInfo = groupInfo
    }

    private lateinit var adapter: ShowcaseAdapter

    private lateinit var cardAdapter: HomeCardListAdapter

    private val adConverter = AdDataConverter<AdAndArticle>()

    /**
     * Inflated once, on first use, and shared by the list header, the banner ad container and both
     * header lists.
     */
    private val headerViewLazy by lazy {
        View.inflate(getFragmentContext(), R.layout.item_home_header, null)
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun getTitleText(): String {
        return "首页新闻"
    }

    /**
     * bindData treats a dataVersion of 1 as a fresh first page and any other value as a page to
     * append.
     */
    private fun refreshList() {
        viewModel.loadGoodsByPage(groupInfo.id, adapter.dataVersion)
    }

    /**
     * The container is made visible before the banner loads into it.
     */
    private fun initBannerAd() {
        headerViewLazy.findViewById<FrameLayout>(R.id.ad_container).show()
        BannerAdHelper().load(
            requireActivity(),
            headerViewLazy.findViewById<FrameLayout>(R.id.ad_container),
            groupInfo.banner_ad_id,
            HomeAdListener(this)
        )
    }

    /**
     * Covers hiding by a fragment transaction, which does not pause the fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            adapter.pauseAllVideos()
        } else {
            adapter.resumeAllVideos()
        }
    }

    override fun onPause() {
        super.onPause()
        adapter.pauseAllVideos()
    }

    /**
     * An empty list starts an automatic refresh, which reaches onRefresh through the listener set
     * in initViews.
     */
    override fun onResume() {
        super.onResume()
        if (adapter.data.isEmpty()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.showcase_refresh_layout).autoRefresh()
        }
        adapter.resumeAllVideos()
    }

    /**
     * The version is reset before requesting, so the request and the later bindData both see a
     * first page. The banner loads only when the category has a non-empty banner ad id.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        adapter.resetDataVersion()
        refreshList()
        //如果开启了列表banner广告
        groupInfo.banner_ad_id.takeIf { !it.isNullOrEmpty() }?.run {
            initBannerAd()
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshList()
    }

    override fun bindObservers() {
        viewModel.getPageGroup(groupInfo.id).observe(this) { bindData(it) }
        viewModel.refreshStateLiveData.observe(this) { onRefreshState(it) }
    }

    private fun bindData(group: HomeArticleGroup) {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.showcase_refresh_layout)
        // Load-more is re-enabled each time a page arrives.
        refreshLayout.setNoMoreData(false)
        val articles = adConverter.wrapAll(group.articles)
        if (adapter.dataVersion == 1) {
            adapter.setList(articles)
        } else {
            adapter.addData(articles)
        }
        // For example, dataVersion 1 gives page 1 and dataVersion 3 gives page 2.
        val currentPage = if (adapter.dataVersion == 1) 1 else adapter.dataVersion - 1
        //信息流广告
        groupInfo.list_ad_id.takeIf { !it.isNullOrEmpty() }?.run {
            viewModel.loadFeedAd(this, currentPage) { list ->
                if (list.size > 1) {
                    // Sorting is skipped for a single ad, since there is nothing to order.
                    list.sortWith(SatelLinkAdFeedPositionComparator())
                }
                // With one header, 20 rows and a new page of 10, itemCount 21 gives 21-1-10 = 10,
                // the page's first row; feed_position 3 then gives row 12. Subtracting index
                // cancels the one-row growth from each earlier insert, so every ad is placed
                // relative to the page's start.
                list.forEachIndexed { index, ad ->
                    val wrapped = adConverter.wrap(ad)
                    //按广告的feed位置插入到本页文章中
                    val position = adapter.itemCount - adapter.headerLayoutCount - group.articles.size +
                            ad.feed_position - 1 - index
                    // A slot past the end of the list (a short or empty last page) is skipped.
                    if (position <= adapter.data.size) adapter.addData(position, wrapped)
                }
            }
        }

        //车广告
        val carAds = adConverter.wrapAll(group.hot_cars)
        // A page without hot cars leaves the earlier cards in place.
        if (group.hot_cars.isNotEmpty()) {
            cardAdapter.setList(carAds)
        }
        //有卡片数据时显示卡片列表
        if (cardAdapter.itemCount > 0) headerViewLazy.findViewById<RecyclerViewAtViewPager2>(R.id.rv_ad).show()
        // Card ads load only when the category has a non-empty cars ad id.
        groupInfo.cars_ad_id.takeIf { !it.isNullOrEmpty() }?.run {
            viewModel.loadMineBannerData(this) { list ->
                if (list.size > 1) {
                    list.sortWith(SatelLinkAdPositionComparator())
                }
                list.forEach { ad ->
                    val wrapped = adConverter.wrap(ad)
                    // feed_position is 1-based, so feed_position 1 maps to index 0; with 3 cards,
                    // indexes 0 to 3 are accepted.
                    val position = ad.feed_position - 1
                    // The range includes itemCount, so an ad may go at the end; ads outside it are
                    // skipped. isFeedAdd keeps the same ad object from being inserted twice when
                    // the callback runs again; an ad already among the cards (fetched again for a
                    // later page) is skipped too.
                    if (position in 0..cardAdapter.itemCount && !ad.isFeedAdd &&
                        cardAdapter.data.none { it.satelLinkAd?.id == ad.id }) {
                        cardAdapter.addData(position, wrapped)
                        ad.isFeedAdd = true
                    }
                }
            }
        }
    }

    /**
     * Failure states pass false so the layout shows the attempt as failed; null and other states
     * are ignored.
     */
    private fun onRefreshState(state: BaseViewModel.RefreshState?) {
        when (state) {
            BaseViewModel.RefreshState.REFRESH_SUCCESS -> {
                requireView().findViewById<SmartRefreshLayout>(R.id.showcase_refresh_layout).finishRefresh()
            }
            BaseViewModel.RefreshState.REFRESH_FAILED -> {
                requireView().findViewById<SmartRefreshLayout>(R.id.showcase_refresh_layout).finishRefresh(false)
            }
            BaseViewModel.RefreshState.LOAD_MORE_SUCCESS -> {
                requireView().findViewById<SmartRefreshLayout>(R.id.showcase_refresh_layout).finishLoadMore()
            }
            BaseViewModel.RefreshState.LOAD_MORE_FAILED -> {
                requireView().findViewById<SmartRefreshLayout>(R.id.showcase_refresh_layout).finishLoadMore(false)
            }
            else -> {}
        }
    }

    /**
     * The header is added before the adapter is attached to the list. The card list runs
     * horizontally inside the header.
     */
    override fun initViews() {
        adapter = ShowcaseAdapter()
        adapter.addHeaderView(headerViewLazy)
        requireView().findViewById<RecyclerView>(R.id.rv_home_news).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_home_news).adapter = adapter

        cardAdapter = HomeCardListAdapter()
        headerViewLazy.findViewById<RecyclerViewAtViewPager2>(R.id.rv_ad)
            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        headerViewLazy.findViewById<RecyclerViewAtViewPager2>(R.id.rv_ad).adapter = cardAdapter

        requireView().findViewById<SmartRefreshLayout>(R.id.showcase_refresh_layout).setOnLoadMoreListener(OnLoadMoreListener { onLoadMore(it) })
        requireView().findViewById<SmartRefreshLayout>(R.id.showcase_refresh_layout).setOnRefreshListener(OnRefreshListener { onRefresh(it) })
        headerViewLazy.findViewById<RecyclerViewAtViewPager2>(R.id.rv_home_services).addOnScrollListener(HomeServicesScrollListener(this))
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_item
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns the shared header, inflating it if it has not been used yet.
         */
        fun getHeaderViewOf(fragment: HomeItemFragment): View = fragment.headerViewLazy
    }
}
