package ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class PagingQuickAdapter<T, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId) {

    /**
     * Starts at 1. Each addData(item) adds one, and setList resets it to 1.
     */
    var currentPage: Int = 1

    override fun addData(data: T) {
        super.addData(data)
        currentPage++
    }

    override fun setList(list: Collection<T>?) {
        super.setList(list)
        currentPage = 1
    }

    override fun convert(holder: VH, item: T) {
        // Nothing to bind by default.
    }
}
