/*
 * Binds service grid cells with the name from comment and the icon from icon_url. Tapping a cell
 * opens its jump_url through MartinRouter, using the adapter's context.
 */
package app.ad.banner

import android.widget.ImageView
import android.widget.LinearLayout
import cn.net.telridor.martin.utils.MartinRouter
import app.lib.common.view.image.loadImage
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.CommonBannerOrService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ServiceGridAdapter: BaseQuickAdapter<CommonBannerOrService, BaseViewHolder>(R.layout.item_home_service_list) {

    override fun convert(holder: BaseViewHolder, item: CommonBannerOrService) {
        holder.setText(R.id.tv_service_name, item.comment)
        holder.getView<ImageView>(R.id.iv_home_service).loadImage(item.icon_url)
        // The tap is handled on the cons_home_service layout, not through the adapter's item-click
        // listener.
        holder.getView<LinearLayout>(R.id.cons_home_service).setOnClickListener {
            onServiceClick(item)
        }
    }

    private fun onServiceClick(item: CommonBannerOrService) {
        MartinRouter.open(context, item.jump_url)
    }

}
