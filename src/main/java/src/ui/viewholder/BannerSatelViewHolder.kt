package ui.viewholder

import android.view.View
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkDataWrapper
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.AdAndArticle
import cn.net.telridor.martin.model.beans.CommonBannerOrService
import cn.net.telridor.martin.utils.MyImageCreator
import app.manager.AppRouter
import com.youth.banner.Banner
import f.y.a.g_2

class BannerSatelViewHolder(itemView: View) : BaseSatelViewHolder(itemView) {

    /**
     * Binding only applies MyImageCreator(0) to ad_banner.
     */
    override fun a(bean: SatelLinkDataWrapper<AdAndArticle>, position: Int) {
        itemView.findViewById<Banner>(R.id.ad_banner).a(MyImageCreator(0))
    }

    private fun setupBanner(banner: Banner, banners: List<CommonBannerOrService>, listen: Boolean = true) {
        // Icons keep the order of banners, so a click index maps back to the same entry.
        val imageUrls = banners.map { it.icon }
        banner.a(1)
        banner.b(imageUrls)
        banner.a(g_2.a)
        banner.a(true)
        // Clicks are only routed when listen is true.
        if (listen) {
            banner.a { index ->
                onBannerClick(banners, index)
            }
        }
        banner.b(3000)
        banner.c(6)
        banner.c()
    }


    private fun onBannerClick(banners: List<CommonBannerOrService>, index: Int) {
        // index must fall within banners, or this throws.
        val banner = banners[index]
        AppRouter.instance.openBanner(itemView.context, banner)
    }
}
