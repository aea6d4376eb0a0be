package ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class PagingQuickAdapter<T, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId) {

    /**
     * Starts at 1. Each a(newData) adds one, and e(newData) resets it to 1.
     */
    var currentPage: Int = 1

    override fun a(newData: T) {
        super.a(newData)
        currentPage++
    }

    override fun e(newData: MutableList<T>?) {
        super.e(newData)
        currentPage = 1
    }

    override fun a(holder: VH, item: T) {
        // Nothing to bind by default.
    }
}
