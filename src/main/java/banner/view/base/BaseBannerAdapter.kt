/*
 * Gives banner pages a base: the adapter keeps the items, inflates each page from the layout a
 * subclass names, and binds it by handing the item, its position and the page count to the
 * subclass.
 */
package banner.view.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A page of a banner: bind(data, position, pageCount) shows one item.
 */
open class BannerViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(data: T, position: Int, pageCount: Int) {}
}

/**
 * Adapter of a banner shown in a ViewPager2: one page an item, inflated from getLayoutRes().
 */
abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BannerViewHolder<T>>() {
    private val items = arrayListOf<T>()

    fun setData(list: List<T>) {
        items.clear()
        // Copied, so later changes to the caller's list do not reach the banner; every page is
        // then redrawn.
        items.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun getLayoutRes(viewType: Int): Int

    abstract fun onBindViewHolder(holder: BannerViewHolder<T>, data: T, position: Int, pageCount: Int)

    /**
     * Override to build a holder of another type around the inflated view.
     */
    open fun onCreateViewHolder(parent: ViewGroup, view: View, viewType: Int) = BannerViewHolder<T>(view)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder<T> {
        // Inflated without attaching; the RecyclerView adds the page itself.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutRes(viewType), parent, false)
        return onCreateViewHolder(parent, view, viewType)
    }

    override fun onBindViewHolder(holder: BannerViewHolder<T>, position: Int) {
        // pageCount is the item count: 3 items give positions 0 to 2, each with pageCount 3.
        onBindViewHolder(holder, items[position], position, items.size)
    }
}
