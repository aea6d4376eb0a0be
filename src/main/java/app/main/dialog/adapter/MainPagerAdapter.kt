/*
 * Feeds the main screen's ViewPager2 one fragment a tab: setTabs replaces the tab list and
 * redraws, and the pager then asks createFragment for each position, which picks the home, mine or
 * web fragment from the tab's type value.
 */
package app.main.dialog.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.net.telridor.martin.model.beans.MainPageTabType
import cn.net.telridor.martin.model.beans.TabInfo
import cn.net.telridor.martin.ui.home.HomeFragment
import cn.net.telridor.martin.ui.mine.MineFragment
import cn.net.telridor.martin.ui.web.WebTabFragment

/**
 * One page a main tab, its fragment picked by the tab's type.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val tabs = arrayListOf<TabInfo>()

    fun setTabs(list: List<TabInfo>) {
        // Copied into the adapter's own list, so later changes to the caller's list do not reach
        // the pager.
        tabs.clear()
        tabs.addAll(list)
        notifyDataSetChanged()
    }

    /** The position of the first tab of that type, or -1. */
    fun indexOf(type: MainPageTabType): Int? = tabs.indexOfFirst { MainPageTabType.fromValue(it.type) == type }

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        // An exhaustive when over the enum: a new tab type must get a fragment here before the
        // code compiles.
        return when (MainPageTabType.fromValue(tab.type)) {
            MainPageTabType.HOME -> HomeFragment()
            MainPageTabType.MINE -> MineFragment()
            // Only a web tab passes its url on to its fragment.
            MainPageTabType.WEB -> WebTabFragment().apply { setCurrentUrl(tab.url) }
        }
    }
}
