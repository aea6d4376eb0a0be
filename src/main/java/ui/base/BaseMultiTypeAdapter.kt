/*
 * The adapter owns the data list and hands each holder its item and position; clear and addAll
 * change the list and send the matching RecyclerView notification.
 */
package ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that shows one item of a list.
 */
abstract class BaseItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(bean: T, position: Int)
}

/**
 * A list of items of several view types; each holder binds its own item.
 */
abstract class BaseMultiTypeAdapter<T, VH : BaseItemViewHolder<T>> : RecyclerView.Adapter<VH>() {
    val data: MutableList<T> = arrayListOf()

    open fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    open fun addAll(list: List<T>) {
        // The insert starts at the old size, e.g. 5 items plus 3 more notifies positions 5 to 7.
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }
}
