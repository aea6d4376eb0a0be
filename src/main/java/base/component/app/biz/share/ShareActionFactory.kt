/*
 * Turns a web page's share content into a share action.
 */
package base.component.app.biz.share

import android.app.Activity
import cn.net.telridor.martin.model.beans.WebShareContent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage

/**
 * Builds the share of a web page's content: its title and link, and its image when it has one.
 */
object ShareActionFactory {
    fun create(activity: Activity, content: WebShareContent): ShareAction {
        // The text is the title, a line break, then the link.
        val action = ShareAction(activity).withText(content.title + "\n" + content.url)
        // An empty image string attaches no image.
        if (content.image.isNotEmpty()) action.withMedia(UMImage(activity, content.image))
        return action
    }
}
