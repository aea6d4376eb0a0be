/*
 * Hosts the main screen: a ViewPager2 whose pages come from the tab list held by AppConfigManager,
 * with a tab strip set up from the same list. initData fills the tabs once, then again on every
 * AppConfigReadyEvent; an empty list shows an error container whose retry button asks
 * AppConfigManager to refresh the tab info. onNewIntent can switch to a tab named in the intent,
 * and the back key needs two presses within two seconds to finish. Dialog handling is handed to a
 * lifecycle observer added in initData.
 */
package cn.net.telridor.martin.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.main.BaseActivity
import app.main.dialog.MainTabFactory
import app.main.dialog.adapter.MainPagerAdapter
import app.manager.AppConfigManager
import cn.net.telridor.martin.R
import cn.net.telridor.martin.event.AppConfigReadyEvent
import cn.net.telridor.martin.model.beans.MainPageTabType
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.common.coroutine.AppScope
import lib.common.util.CollectUserAgentUtil

class MainActivity : BaseActivity() {

    /**
     * Built during field initialisation from this activity's fragment manager and lifecycle, so
     * the pager's fragments are owned by this activity.
     */
    private val pagerAdapter = MainPagerAdapter(supportFragmentManager, lifecycle)
    /**
     * Set by the first back press and cleared two seconds later by a coroutine; a second press
     * while it is true finishes the activity.
     */
    private var backPressedOnce = false

    companion object {
        const val EXTRA_JUMP_TO_TAB = "EXTRA_JUMP_TO_TAB"
        const val EXTRA_RELOAD_URL = "EXTRA_RELOAD_URL"
        const val EXTRA_NEED_RELOAD = "EXTRA_NEED_RELOAD"
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        //  跳转到某个 tab
        (intent?.extras?.getSerializable(EXTRA_JUMP_TO_TAB) as?
                MainPageTabType)?.let { tabType ->
            pagerAdapter.indexOf(tabType)?.takeIf { it >= 0 }?.let {
                view_pager.setCurrentItem(it, false)
            }
        }


    }

    override fun getLayoutId() = R.layout.activity_main

    override fun getTitleText() = "主页"

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(false)
            init()
        }

        // With swiping off, pages change only through code such as setCurrentItem; a limit of 5
        // keeps up to five pages on each side of the current one alive.
        view_pager.isUserInputEnabled = false
        view_pager.offscreenPageLimit = 5
        view_pager.adapter = pagerAdapter

        tv_retry.setOnClickListener {
            AppConfigManager.refreshTabInfo()
        }
    }

    /**
     * Runs at start and on each config event, so it may replace an existing tab set; the error
     * container is hidden only when the list has tabs.
     */
    private fun refreshTabs() {
        val tabList = AppConfigManager.getTabs()
        if (tabList.isNotEmpty()) {
            pagerAdapter.setTabs(tabList)

            MainTabFactory.setupTabs(tabList, view_pager, tab_layout)

            error_container.visibility = View.GONE
        } else {
            //  显示「获取数据出错」，点「重试」会调用 AppConfigManager.refreshTabInfo() 再次尝试拉取配置
            showErrorView()
        }
    }

    private fun showErrorView() {
        error_container.visibility = View.VISIBLE
    }

    override fun isSwipeBackEnabled() = false

    override fun initData() {
        refreshTabs()

        lifecycle.addObserver(MainPageDialogDelegate(this))

        LiveEventBus.get(AppConfigReadyEvent::class.java)
            .observe(this) {
                refreshTabs()
            }
    }

    override fun onBackPressed() {
        dismissOverlays()

        if (backPressedOnce) {
            finish()
        } else {
            backPressedOnce = true

            // The reset runs in AppScope rather than this activity's lifecycle scope, so it is not
            // cancelled with the activity.
            AppScope.launch {
                delay(2000L)
                backPressedOnce = false
            }

            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CollectUserAgentUtil.collect(this)
    }

}
