package ui.mine.adapter

import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.Tabs
import cn.net.telridor.martin.utils.MartinRouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TabAdapter : BaseQuickAdapter<Tabs, BaseViewHolder>(R.layout.item_view_mine_tab) {
    init {
        // A tap opens the tapped tab's target through the router.
        setOnItemClickListener { _, _, position ->
            getItem(position).let {
                MartinRouter.open(context, it.target)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: Tabs) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.right_text, item.caption)

        // Hides the divider on the last row, except when it is the only row (position 0); a
        // recycled row shows it again.
        if (helper.position != 0 && helper.position == itemCount - 1) {
            helper.setGone(R.id.view_divider, true)
        } else {
            helper.setGone(R.id.view_divider, false)
        }
    }
}
