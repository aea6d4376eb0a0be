/*
 * Shows a SATELLINK ad row as an image banner. bind gives the ad_banner view a new
 * MyImageCreator(0) adapter and reads neither the item nor its position.
 */
package ui.viewholder

import android.view.View
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkDataWrapper
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.AdAndArticle
import cn.net.telridor.martin.model.beans.CommonBannerOrService
import cn.net.telridor.martin.utils.MyImageCreator
import app.manager.AppRouter
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator

class BannerSatelViewHolder(itemView: View) : BaseSatelViewHolder(itemView) {

    override fun bind(bean: SatelLinkDataWrapper<AdAndArticle>, position: Int) {
        itemView.findViewById<Banner<String, MyImageCreator>>(R.id.ad_banner).setAdapter(MyImageCreator(0))
    }

    /**
     * Banner images come from each entry's icon in list order, so a clicked index maps back to the
     * same entry in banners. Passing listen as false leaves clicks without a handler.
     */
    private fun setupBanner(banner: Banner<String, MyImageCreator>, banners: List<CommonBannerOrService>, listen: Boolean = true) {
        val imageUrls = banners.map { it.icon }
        banner.setIndicator(CircleIndicator(itemView.context))
        banner.setDatas(imageUrls)
        banner.setPageTransformer(null)
        banner.isAutoLoop(true)
        if (listen) {
            banner.setOnBannerListener { _, index ->
                onBannerClick(banners, index)
            }
        }
        banner.setLoopTime(3000)
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        banner.start()
    }


    private fun onBannerClick(banners: List<CommonBannerOrService>, index: Int) {
        // The index must lie within banners, and AppRouter.openBanner receives the whole entry
        // rather than only its icon.
        val banner = banners[index]
        AppRouter.openBanner(itemView.context, banner)
    }
}
