/*
 * Builds the main page's tabs: setupTabs binds a TabLayout to a ViewPager2 and gives each tab a
 * custom view made from its TabInfo. Each view is returned at once, still empty, while a coroutine
 * on AppScope loads the normal and focused icons through Glide and then fills in icon and title on
 * the main thread. Loaded icons are combined into a selection-aware drawable. On any load failure
 * the tab uses a bundled icon chosen by its MainPageTabType.
 */
package app.main.dialog

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.MainPageTabType
import cn.net.telridor.martin.model.beans.TabInfo
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import framework.core.common.base.app.AppContextHolder
import lib.common.coroutine.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MainTabFactory {

    /**
     * tabInfoList is indexed by adapter position, so it needs at least as many entries as the
     * pager's adapter has items, or the tab callback throws.
     */
    fun setupTabs(tabInfoList: List<TabInfo>, viewPager: ViewPager2, tabLayout: TabLayout) {
        // The two flags leave the tabs alone on adapter changes (each call attaches a new
        // mediator, so an earlier one must not rebuild them from its old list) and turn off
        // smooth scrolling on tab clicks.
        TabLayoutMediator(tabLayout, viewPager, false, false) { tab, position ->
            tab.customView = createTabView(tabLayout, tabInfoList[position])
        }.attach()
    }

    /**
     * Returns before the coroutine runs, so the caller gets a view whose icon and title are filled
     * in later.
     */
    private fun createTabView(tabLayout: TabLayout, tabInfo: TabInfo): View {
        val view = LayoutInflater.from(tabLayout.context).inflate(R.layout.item_view_tab, null, false)
        val tabType = MainPageTabType.fromValue(tabInfo.type)

        AppScope.launch(Dispatchers.IO) {
            try {
                // get() blocks until Glide finishes, so this runs on Dispatchers.IO. Both icons
                // are decoded to fit within 90 by 90 pixels.
                val normalBitmap = Glide.with(AppContextHolder.appContext()).asBitmap().load(
                        tabInfo.icon_url).centerInside().submit(
                        90, 90).get()
                // If either load throws, the catch discards both bitmaps and uses the bundled
                // icon, so a tab never mixes a remote icon with a bundled one.
                val selectedBitmap = Glide.with(AppContextHolder.appContext()).asBitmap().load(
                        tabInfo.onfocus_icon_url).centerInside().submit(
                        90, 90).get()
                withContext(Dispatchers.Main) {
                    applyStateIcons(view.findViewById(R.id.iv_icon), normalBitmap, selectedBitmap)
                }
            } catch (ex: Exception) {
                // fall back to the bundled icon for this tab type
                withContext(Dispatchers.Main) {
                    view.findViewById<ImageView>(R.id.iv_icon).setImageResource(tabType.getTabIconRes())
                }
            }

            // Runs after either branch, so the title appears only once icon loading has succeeded
            // or failed.
            withContext(Dispatchers.Main) {
                view.findViewById<TextView>(R.id.tv_title).text = tabInfo.title
            }
        }

        return view
    }

    private fun applyStateIcons(imageView: ImageView, defaultIcon: Bitmap, focusIcon: Bitmap) {
        val drawable = StateListDrawable()
        // StateListDrawable uses the first state whose spec matches, and the empty spec matches
        // everything. The selected state must therefore be added before it, or it would never
        // show.
        drawable.addState(intArrayOf(STATE_SELECTED), BitmapDrawable(imageView.resources, focusIcon))
        drawable.addState(intArrayOf(), BitmapDrawable(imageView.resources, defaultIcon))
        imageView.setImageDrawable(drawable)
    }

    private val STATE_SELECTED = android.R.attr.state_selected

    /**
     * Because this when is used as an expression, it must cover every enum value, so a new tab
     * type will not compile until it is given an icon here.
     */
    private fun MainPageTabType.getTabIconRes(): Int {
        return when (this) {
            MainPageTabType.HOME -> R.drawable.btn_tab_main
            MainPageTabType.MINE -> R.drawable.btn_tab_mine
            MainPageTabType.WEB -> R.drawable.btn_tab_mall
        }
    }

}
