/*
 * Routes from the application context, so MartinRouter.start adds the new-task flag. A blank URL
 * opens the main screen, and any other URL goes to MartinRouter.route.
 */
package framework.core.common.push

import android.content.Intent
import cn.net.telridor.martin.ui.main.MainActivity
import cn.net.telridor.martin.utils.MartinRouter
import framework.core.common.base.app.AppContextHolder

/**
 * Routes a clicked push: its target URL through the app's router, or the main screen when the push
 * has no target.
 */
object PushRouter {
    fun route(url: String) {
        val context = AppContextHolder.appContext()
        if (url.isBlank()) {
            MartinRouter.start(context, Intent(context, MainActivity::class.java))
        } else {
            MartinRouter.route(context, url)
        }
    }
}
