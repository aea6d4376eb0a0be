/*
 * Sizes grid cells for a SatelAdRecyclerAdapter: a position whose view type is SATELLINK takes 2
 * spans, and any other takes 1.
 */
package ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import cn.briletia.gumpert.advertisment.model.bean.DataType

class SatelSpanSizeLookup(private val adapter: SatelAdRecyclerAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val isBanner = adapter.getItemViewType(position) == DataType.SATELLINK.value

        return if (isBanner) {
            2
        } else {
            1
        }
    }

}
