/*
 * Builds the home screen: a tabbed pager of article classifies, a banner image, a five-column
 * service grid and a search bar. initViews creates the showcase adapter and tab mediator, then
 * asks homeViewModel for the page data, and pull-to-refresh sends the same request. bindObservers
 * passes each HomePageInfo to bindHomePageInfo, which fills the pager, tabs, banner, grid and
 * search text. Each refresh state ends the refresh animation. mShowcaseAdapter is created in
 * setupShowcase, so that must run before bindObservers and configureTab use it.
 */
package cn.net.telridor.martin.ui.home

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.briletia.gumpert.common.base.BaseViewModel
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.HomePageInfo
import cn.net.telridor.martin.ui.BaseAppFragment
import com.google.android.material.tabs.TabLayout
import cn.net.telridor.martin.utils.MartinRouter
import app.lib.common.view.image.loadImageWithWidth
import app.client.android.core.config.UrlConfig
import app.client.android.core.utils.ViewPagerHelper
import app.ad.banner.ArticleClassifyPagerAdapter
import app.ad.banner.ServiceGridAdapter
import app.home.ui.HomeFragmentViewModel
import app.home.ui.HomeItemViewModel
import app.home.ui.HomeTabListener
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.item_view_home_showcase_tab.view.*

class HomeFragment : BaseAppFragment() {
    // Both view models are scoped to this fragment through viewModels().
    private val homeViewModel: HomeFragmentViewModel by viewModels()
    private val newsViewModel: HomeItemViewModel by viewModels()
    private val mHomeServiceAdapter by lazy {
        ServiceGridAdapter()
    }

    override fun initViews() {
        // This must come first because it creates mShowcaseAdapter, which is lateinit.
        setupShowcase()

        smart.setOnRefreshListener { onRefresh(it) }
        // The result arrives later through homePageInfoLiveData, not as a return value.
        homeViewModel.requestHomePageInfo()

        // The grid has 5 columns, so for example 7 hot icons fill one full row and 2 cells of a
        // second row.
        rv_home_services.layoutManager = GridLayoutManager(context, 5)
        rv_home_services.adapter = mHomeServiceAdapter
    }

    private fun setupShowcase() {
        val pager = requireView().findViewById<ViewPager2>(R.id.home_view_pager)
        ViewPagerHelper.setup(pager)

        mShowcaseAdapter = ArticleClassifyPagerAdapter(this)

        home_view_pager.adapter = mShowcaseAdapter
        // The mediator makes one tab per adapter item and calls configureTab for each. After
        // attach it rebuilds the tabs when the adapter's data changes.
        TabLayoutMediator(
            home_tab_layout,
            home_view_pager
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()
        home_tab_layout.addOnTabSelectedListener(HomeTabListener())
    }

    // Reading this before setupShowcase has run throws UninitializedPropertyAccessException.
    lateinit var mShowcaseAdapter: ArticleClassifyPagerAdapter

    override fun bindObservers() {
        // The adapter gets the shared news view model before any classifies are set.
        mShowcaseAdapter.setViewModel(newsViewModel)

        homeViewModel.homePageInfoLiveData.observe(this) {
            bindHomePageInfo(it)
        }
        homeViewModel.refreshStateLiveData.observe(this) {
            onRefreshStateChanged(it)
        }
    }

    override fun bindListeners() {
        super.bindListeners()

        tv_search.setOnClickListener { onSearchClicked(it) }
    }

    private fun onSearchClicked(view: View) {
        // requireContext throws if the fragment is detached, so the click is ignored when no
        // activity is attached.
        if (activity != null) {
            MartinRouter.open(requireContext(), UrlConfig.getSearchUrl())
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh spinner stops only when refreshStateLiveData reports a result in
        // onRefreshStateChanged.
        homeViewModel.requestHomePageInfo()
    }

    private fun bindHomePageInfo(info: HomePageInfo) {
        // Keeps one page per classify alive, so switching tabs does not recreate them; the pager
        // takes no limit below 1.
        home_view_pager.offscreenPageLimit = info.we_article_news_classify.size.coerceAtLeast(1)
        // The tab mediator sees this data change and rebuilds the tab titles.
        mShowcaseAdapter.setClassifies(info.we_article_news_classify)
        // A missing banner or icon passes an empty URL. The width is the screen width minus 60, so
        // a 1080 px screen gives 1020.
        iv_banner.loadImageWithWidth(
            info.banner?.icon_url ?: "",
            ScreenUtils.getScreenWidth() - 60
        )
        // The listener captures this info, so each new load replaces the banner target.
        iv_banner.setOnClickListener { onBannerClicked(info, it) }

        mHomeServiceAdapter.setList(info.hot_icons)

        // Only the first search title is shown, and an empty list leaves the previous text in
        // place.
        if (info.search_title.isNotEmpty()) {
            tv_search.text = info.search_title[0].content
        }
    }

    private fun onBannerClicked(info: HomePageInfo, view: View) {
        // A missing banner or URL makes the click do nothing.
        info.banner?.url?.let {
            MartinRouter.open(requireContext(), it)
        }
    }

    private fun onRefreshStateChanged(state: BaseViewModel.RefreshState?) {
        // finishRefresh(false) ends the animation as a failure; null and any other states leave
        // the refresh layout as it is.
        when (state) {
            BaseViewModel.RefreshState.REFRESH_SUCCESS -> smart.finishRefresh()
            BaseViewModel.RefreshState.REFRESH_FAILED -> smart.finishRefresh(false)
            else -> {
            }
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.item_view_home_showcase_tab)
        // If the custom view is unavailable, the tab keeps its default look without a title.
        val tabView = tab.customView ?: return
        val item = mShowcaseAdapter.getClassify(position)
        tabView.tv_tab_title.text = item.theme
    }

    override fun getLayoutResId(): Int = R.layout.fragment_home

    override fun getTitleText(): String = "首页"

    override fun isTitleBarVisible(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
