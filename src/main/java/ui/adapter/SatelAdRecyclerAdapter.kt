/*
 * Adapts SatelLinkDataWrapper<AdAndArticle> items, using each item's DataType value as its view
 * type. SATELLINK items inflate the showcase ad layout into a BannerSatelViewHolder and are bound
 * here. Every other type is created by the subclass through createContentViewHolder and bound by
 * the base adapter. SatelSpanSizeLookup reads the same view types to size grid cells. addAll
 * recomputes adCount before appending, and clear resets both counters.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.briletia.gumpert.advertisment.model.bean.DataType
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkDataWrapper
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.AdAndArticle
import ui.base.BaseMultiTypeAdapter
import ui.viewholder.BannerSatelViewHolder
import ui.viewholder.BaseSatelViewHolder

abstract class SatelAdRecyclerAdapter : BaseMultiTypeAdapter<SatelLinkDataWrapper<AdAndArticle>, BaseSatelViewHolder>() {

    var adCount = 0
    var itemOffset = 0
    var headerView: View? = null

    private fun updateItemCount() {
        // The parity of itemCount plus itemOffset picks the extra amount: itemCount 4 with offset
        // 0 is even and gives 10, while itemCount 3 is odd and gives 8.
        adCount = if ((itemCount + itemOffset) % 2 == 0) {
            itemCount + 6
        } else {
            itemCount + 5
        }
    }

    override fun clear() {
        super.clear()
        adCount = 0
        itemOffset = 0
    }


    /**
     * The view type is the item's DataType value, so position must lie within data.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.value
    }

    fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return SatelSpanSizeLookup(this)
    }

    override fun onBindViewHolder(holder: BaseSatelViewHolder, position: Int) {
        if (getItemViewType(position) == DataType.SATELLINK.value) {
            holder.bind(data[position], position)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSatelViewHolder {
        return if (viewType == DataType.SATELLINK.value) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_mine_showcase_ad, parent, false)
            BannerSatelViewHolder(view)
        } else {
            createContentViewHolder(parent, viewType)
        }
    }

    abstract fun createContentViewHolder(parent: ViewGroup, viewType: Int): BaseSatelViewHolder

    /**
     * Runs before super.addAll, so the count reflects the list before these items are added.
     */
    override fun addAll(list: List<SatelLinkDataWrapper<AdAndArticle>>) {
        updateItemCount()
        super.addAll(list)
    }

    fun addAdItem(ad: SatelLinkDataWrapper<AdAndArticle>) {
        // Inserting at index 1 keeps the first item in place, so data needs at least one item or
        // the insert throws.
        data.add(1, ad)
        notifyItemInserted(1)
        // Every item from index 1 to the end shifted down one, so all of them are rebound with
        // their new positions.
        notifyItemRangeChanged(1, itemCount - 1)
    }

}
