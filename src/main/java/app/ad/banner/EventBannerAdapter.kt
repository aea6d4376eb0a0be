package app.ad.banner

import android.widget.ImageView
import app.lib.common.view.image.loadImageWithWidth
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.CommonBannerOrService
import banner.view.base.BannerViewHolder
import banner.view.base.BaseBannerAdapter
import com.blankj.utilcode.util.ScreenUtils

class EventBannerAdapter: BaseBannerAdapter<CommonBannerOrService>() {

    // 这里其实就是 Banner 的 Item View 布局
    override fun getLayoutRes(viewType: Int): Int {
        // viewType is ignored, so every banner page uses this one layout.
        return R.layout.item_view_home_event_banner
    }

    // 这里就是数据绑定
    override fun onBindViewHolder(holder: BannerViewHolder<CommonBannerOrService>, data: CommonBannerOrService, position: Int, pageSize: Int) {
        val imageView: ImageView = holder.itemView.findViewById(R.id.banner_image)
        // Width is the screen width minus 30; on a 1080 px screen the image is loaded at 1050.
        imageView.loadImageWithWidth(data.icon, ScreenUtils.getScreenWidth() - 30)
    }

}
