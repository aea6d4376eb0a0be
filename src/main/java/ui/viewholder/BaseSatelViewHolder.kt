/*
 * Base for every view holder that SatelAdRecyclerAdapter creates, fixing the bound item type to
 * SatelLinkDataWrapper<AdAndArticle>.
 */
package ui.viewholder

import android.view.View
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkDataWrapper
import cn.net.telridor.martin.model.beans.AdAndArticle
import ui.base.BaseItemViewHolder

abstract class BaseSatelViewHolder(itemView: View) : BaseItemViewHolder<SatelLinkDataWrapper<AdAndArticle>>(itemView)
