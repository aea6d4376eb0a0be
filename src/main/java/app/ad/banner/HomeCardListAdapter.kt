/*
 * Binds a card list that mixes hot-car items and SatelLink ads into one row layout, choosing by
 * each wrapper's type. Hot-car rows show the name, memo and thumbnail, and a tap opens out_url
 * through MartinRouter. Ad rows show the title, description and image, report exposure when bound
 * and report a click on tap. Rows of any other type are not touched.
 */
package app.ad.banner

import android.widget.ImageView
import app.lib.ad.track.AdExposureTracker
import cn.net.telridor.martin.utils.MartinRouter
import app.lib.common.view.image.loadImage
import cn.briletia.gumpert.advertisment.model.bean.DataType
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAd
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkDataWrapper
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.AdAndArticle
import cn.net.telridor.martin.model.beans.HotCars
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeCardListAdapter: BaseQuickAdapter<SatelLinkDataWrapper<AdAndArticle>, BaseViewHolder>(R.layout.item_home_card_list) {

    override fun convert(holder: BaseViewHolder, item: SatelLinkDataWrapper<AdAndArticle>) {
        if (item.type == DataType.DATA) {
            // DATA wrappers are expected to carry HotCars; any other AdAndArticle type throws
            // ClassCastException here.
            val hotCars: HotCars = item.data as HotCars
            holder.setText(R.id.tv_card_name, hotCars.name)
            holder.setText(R.id.tv_price, hotCars.memo)
            holder.getView<ImageView>(R.id.iv_card).loadImage(hotCars.thumb)
            // The listener is replaced on every bind, so a recycled row opens the item it now
            // shows.
            holder.itemView.setOnClickListener {
                onHotCarClick(hotCars)
            }
        } else if (item.type == DataType.SATELLINK) {
            // The ad may be null, and then the texts and image are set from nulls.
            val ad: SatelLinkAd? = item.satelLinkAd
            holder.setText(R.id.tv_card_name, ad?.title)
            holder.setText(R.id.tv_price, ad?.desc)
            // With no image URL the image view is cleared.
            holder.getView<ImageView>(R.id.iv_card).loadImage(ad?.image_url)
            // Called on every bind of an ad row, including rebinds of a recycled row.
            AdExposureTracker.reportExposure(holder.itemView, ad)
            holder.itemView.setOnClickListener {
                // Only the click is reported; ad rows open nothing from here.
                onAdCardClick(holder)
            }
        }
    }

    private fun onHotCarClick(hotCar: HotCars) {
        MartinRouter.open(context, hotCar.out_url)
    }

    private fun onAdCardClick(holder: BaseViewHolder) {
        AdExposureTracker.reportClick(holder.itemView)
    }

}
