package app.ad.banner

import android.widget.ImageView
import app.lib.common.view.image.loadImageWithWidth
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.CommonBannerOrService
import f.A.a.d_2
import f.A.a.e_2
import f.b.a.b.Va

class EventBannerAdapter: d_2<CommonBannerOrService>() {

    // 这里其实就是 Banner 的 Item View 布局
    override fun b(viewType: Int): Int {
        // viewType is ignored, so every banner page uses this one layout.
        return R.layout.item_view_home_event_banner
    }

    // 这里就是数据绑定
    override fun a(holder: e_2<CommonBannerOrService>, data: CommonBannerOrService, position: Int, pageSize: Int) {
        val imageView: ImageView = holder.itemView.findViewById(R.id.banner_image)
        // Width is Va.f() minus 30; if Va.f() returns 1080 the image is loaded at 1050.
        imageView.loadImageWithWidth(data.icon, Va.f() - 30)
    }

}
