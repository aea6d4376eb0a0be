/*
 * Keeps a TabLayout's custom tab titles styled by selection. Selecting or unselecting a tab sets
 * the selected flag on its tv_tab_title TextView and passes that view to TabTitleStyler.
 * Reselecting a tab changes nothing.
 */
package app.home.ui

import android.widget.TextView
import cn.net.telridor.martin.R
import com.google.android.material.tabs.TabLayout
import app.utils.TabTitleStyler

class HomeTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
        //Ignore
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tv_tab_title)?.isSelected = false
        // The !! throws if the tab has no custom view or the view lacks tv_tab_title, whereas the
        // safe call on the line above skips such tabs quietly.
        TabTitleStyler.deselect(tab.customView?.findViewById<TextView>(R.id.tv_tab_title)!!)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tv_tab_title)?.isSelected = true
        TabTitleStyler.select(tab.customView?.findViewById<TextView>(R.id.tv_tab_title)!!)
    }

}
