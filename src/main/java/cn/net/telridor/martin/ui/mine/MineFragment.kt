/*
 * Shows the user's profile header, a service grid, two time labels, a hot-service image and a
 * banner, filling them from MineViewModel's page config. A pull-to-refresh, started automatically
 * once the fragment is first resumed, redraws the header from AppRouter's stored user info and
 * reloads the view model. The view model answers through refreshState, which ends the refresh
 * animation, and pageConfig, which redraws the sections and reloads the banner. Login, logout and
 * user-info events posted on LiveEventBus trigger the same header redraw, and the first two also
 * reload the view model.
 */
package cn.net.telridor.martin.ui.mine

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.briletia.gumpert.common.base.BaseViewModel
import cn.net.telridor.martin.R
import cn.net.telridor.martin.event.MessageRefresh
import cn.net.telridor.martin.event.UserInfoChangedEvent
import cn.net.telridor.martin.event.UserLoginEvent
import cn.net.telridor.martin.event.UserLogoutEvent
import cn.net.telridor.martin.model.beans.CommonBannerOrService
import cn.net.telridor.martin.model.beans.MinePageConfig
import cn.net.telridor.martin.ui.BaseAppFragment
import cn.net.telridor.martin.ui.account.message.MessageActivity
import cn.net.telridor.martin.ui.account.setting.SettingsActivity
import cn.net.telridor.martin.utils.MartinRouter
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.fragment_mine.*
import app.manager.AppRouter
import lib.app.module.main.page.mine.BannerActionListener
import lib.app.module.main.page.mine.MineViewModel
import ui.mine.adapter.ServiceAdapter
import lib.common.core.banner.BannerLoader
import lib.common.core.ui.immersive.ImmersiveBarHelper
import lib.common.core.utils.density.DensityUtils
import app.lib.common.view.image.loadImage
import app.lib.common.view.image.loadImageWithFallback
import lib.common.kit.base.utils.ScreenUtils
import lib.common.base.ui.ext.hide
import lib.common.base.ui.ext.show

class MineFragment : BaseAppFragment(), ServiceAdapter.OnServiceClickListener {
    /**
     * Scoped to this fragment through viewModels, so reload results arrive on the refreshState and
     * pageConfig LiveData observed in bindObservers.
     */
    private val viewModel by viewModels<MineViewModel>()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    override fun getTitleText(): String {
        return "个人中心页"
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun bindListeners() {
        super.bindListeners()
        sticky_message_container.setOnClickListener { openMessage() }
        iv_avatar.setOnClickListener { openUserCenter() }
        sticky_settings_container.setOnClickListener { openSettings() }
        tv_name.setOnClickListener { openUserCenter() }
        // Only pull-down refresh is enabled here, although handleRefreshState also maps the
        // load-more states.
        refresh_layout.setEnableLoadMore(false)
        refresh_layout.setOnRefreshListener {
            onRefresh()
        }
    }

    /**
     * Each call builds a new BannerLoader and loads into fl_banner, and it runs again on every
     * pageConfig emission.
     */
    fun setupBanner() {
        fl_banner.show()
        val bannerLoader = BannerLoader()
        bannerLoader.load(requireActivity(), fl_banner, BannerActionListener(this))
    }

    override fun initViews() {
        setupServiceList()
        // Besides opening the message screen, this listener also hides the unread point view.
        sticky_message_container.setOnClickListener {
            openMessage()
            sticky_message_point_view.hide()
        }
        // 设置banner高度
        ImmersiveBarHelper.apply {
            // Banner width is the screen width less 30 dp, converted back to dp: on a 1080 px
            // screen where dp2px turns 30 dp into 90 px, px2dp receives 990 px.
            bannerHeight =
                (DensityUtils.px2dp(
                    requireContext(),
                    (ScreenUtils.getScreenWidth(requireContext()) - DensityUtils.dp2px(requireContext(), 30))
                ).toInt())
            bannerMargin = 0
        }
    }

    override fun bindObservers() {
        viewModel.refreshState.observe(this) { handleRefreshState(it) }
        viewModel.pageConfig.observe(this) {
            applyPageConfig(it)
            setupBanner()
        }
        // The block is suspended until the lifecycle first reaches RESUMED, so event observers are
        // registered and the first refresh starts only then; autoRefresh reaches onRefresh through
        // the listener set in bindListeners.
        lifecycleScope.launchWhenResumed {
            registerEventObservers()
            refresh_layout.autoRefresh()
        }
    }

    /**
     * The header is redrawn at once from cached user info, while reload fetches a new page config
     * whose result comes back through the observers.
     */
    private fun onRefresh() {
        refreshUserInfo()
        viewModel.reload()
    }

    /**
     * Success or failure ends the pull or load animation with that flag; null and any other state
     * leave the layout as it is.
     */
    private fun handleRefreshState(state: BaseViewModel.RefreshState?) {
        when (state) {
            BaseViewModel.RefreshState.REFRESH_SUCCESS -> refresh_layout.finishRefresh(true)
            BaseViewModel.RefreshState.REFRESH_FAILED -> refresh_layout.finishRefresh(false)
            BaseViewModel.RefreshState.LOAD_MORE_SUCCESS -> refresh_layout.finishLoadMore(true)
            BaseViewModel.RefreshState.LOAD_MORE_FAILED -> refresh_layout.finishLoadMore(false)
            BaseViewModel.RefreshState.NO_MORE_DATA -> refresh_layout.setNoMoreData(true)
            else -> {
            }
        }
    }

    fun onMessageRefresh(refresh: MessageRefresh) {
    }

    private fun openMessage() {
        activity?.let {
            val intent = Intent(it, MessageActivity::class.java)
            startActivity(intent)
        }
    }

    private fun openUserCenter() {
        AppRouter.openUserCenter(requireActivity())
    }

    private fun openSettings() {
        activity?.let {
            val intent = Intent(it, SettingsActivity::class.java)
            startActivity(intent)
        }
        // Posts a MessageRefresh to every observer of that type, including the one this fragment
        // registers in registerEventObservers.
        LiveEventBus.get(MessageRefresh::class.java).post(MessageRefresh())
    }

    private fun refreshUserInfo() {
        val userInfo = AppRouter.getUserInfo()
        // This branch relies on getUserInfo being non-null whenever isLogin is true, since the !!
        // throws otherwise. When logged out, the avatar shows the launcher icon and the name shows
        // a login hint.
        if (AppRouter.isLogin()) {
            iv_avatar.loadImage(userInfo!!.head_img, R.mipmap.ic_launcher)
            tv_name.text = userInfo.nickname
        } else {
            iv_avatar.loadImage(null, R.mipmap.ic_launcher)
            tv_name.text = getString(R.string.str_mine_no_login_hint)
        }
    }

    private fun registerEventObservers() {
        LiveEventBus.get(UserLoginEvent::class.java).observe(this) { onUserLogin(it) }
        LiveEventBus.get(UserLogoutEvent::class.java).observe(this) { onUserLogout(it) }
        LiveEventBus.get(UserInfoChangedEvent::class.java).observe(this) { onUserInfoChanged(it) }
        LiveEventBus.get(MessageRefresh::class.java).observe(this) { onMessageRefresh(it) }
    }

    /**
     * Login and logout both reload the page config and redraw the header, whereas a user-info
     * change only redraws the header.
     */
    private fun onUserLogin(event: UserLoginEvent) {
        LogUtils.d(event.user)
        viewModel.reload()
        refreshUserInfo()
    }

    private fun onUserLogout(event: UserLogoutEvent) {
        viewModel.reload()
        refreshUserInfo()
    }

    private fun onUserInfoChanged(event: UserInfoChangedEvent) {
        refreshUserInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Created with the fragment, before any view exists; setupServiceList attaches it to
     * rv_mine_service, and its clicks come back to onServiceClick.
     */
    private val serviceAdapter = ServiceAdapter(this)

    /**
     * Hands the service's target to MartinRouter, and nothing happens while the fragment has no
     * activity.
     */
    override fun onServiceClick(service: CommonBannerOrService) {
        activity?.let {
            MartinRouter.open(it, service.target)
        }
    }

    private fun setupServiceList() {
        rv_mine_service.layoutManager = GridLayoutManager(context, 3)
        rv_mine_service.adapter = serviceAdapter
    }

    private fun applyPageConfig(config: MinePageConfig) {
        // A null or empty service list hides the grid instead of showing an empty one.
        if (!config.my_services.isNullOrEmpty()) {
            rv_mine_service.show()
            serviceAdapter.setServices(config.my_services!!)
        } else rv_mine_service.hide()
        if (config.limit_num.isNotEmpty()) {
            iv_no_driving.hide()
            cons_driving.show()
            // The index returned by indexOf picks the label: a value first found at index 0 fills
            // tv_time_1, one at index 1 fills tv_time_2, and entries found at later indexes are
            // not shown.
            for (driving in config.limit_num) {
                if (config.limit_num.indexOf(driving) == 0)
                    tv_time_1.text = driving
                if (config.limit_num.indexOf(driving) == 1)
                    tv_time_2.text = driving
            }
        } else {
            iv_no_driving.show()
            cons_driving.hide()
        }
        if (config.hot_service != null) {
            iv_car_money.loadImageWithFallback(config.hot_service?.icon ?: "")
            // The listener reads hot_service from the config passed to this call, so a later
            // config replaces it only when this method runs again.
            iv_car_money.setOnClickListener {
                MartinRouter.open(requireContext(), config.hot_service?.target ?: "")
            }
            iv_car_money.show()
        } else iv_car_money.hide()
        // User info carried in the page config is saved through AppRouter first, so the following
        // refreshUserInfo reads that newer copy.
        config.user_info?.let {
            AppRouter.saveUserInfo(it)
            refreshUserInfo()
        }
    }
}
