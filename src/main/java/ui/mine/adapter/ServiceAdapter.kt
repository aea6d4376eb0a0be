/*
 * RecyclerView adapter that shows a list of service entries, each as an icon and a title. The
 * caller supplies the list through setServices and a listener through the constructor. A tap on a
 * row passes that row's item back to the listener.
 */
package ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.CommonBannerOrService
import app.lib.common.view.image.loadImage

class ServiceAdapter(private val listener: OnServiceClickListener) :
    RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {

    private var services = listOf<CommonBannerOrService>()

    /**
     * Replaces the whole list rather than merging, then rebinds every row; an empty list shows no
     * rows.
     */
    fun setServices(service: List<CommonBannerOrService>) {
        this.services = service
        notifyDataSetChanged()
    }

    override fun getItemCount() = services.size

    inner class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder, so binding does not search the layout again.
         */
        val icon: ImageView = itemView.findViewById(R.id.iv_service)
        val title: TextView = itemView.findViewById(R.id.tv_title)
    }

    interface OnServiceClickListener {
        fun onServiceClick(service: CommonBannerOrService)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        return ServiceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_view_mine_service, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        services[position].let { commonService ->
            holder.icon.loadImage(commonService.icon)
            holder.title.text = commonService.title

            // A new listener is set on each bind, so a recycled row always reports the item it
            // shows now.
            holder.itemView.setOnClickListener {
                listener.onServiceClick(service = commonService)
            }
        }
    }
}
