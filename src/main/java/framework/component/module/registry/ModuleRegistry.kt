/*
 * Holds the app-wide setup steps. Register and unregister add and remove one shared lifecycle
 * observer, and initModules sets up the utility library, the refresh layout defaults and the
 * config fetch.
 */
package framework.component.module.registry

import android.app.Application
import app.activity.AppLifecycleObserver
import app.manager.AppConfigManager
import com.blankj.utilcode.util.Utils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The app's modules: the lifecycle observer, the utilities, the refresh layout's header and
 * footer, and the config fetched at start.
 */
object ModuleRegistry {
    /**
     * One instance, so unregisterModules removes exactly the observer that registerModules added.
     */
    private val lifecycleObserver = AppLifecycleObserver()

    fun registerModules(app: Application) {
        app.registerActivityLifecycleCallbacks(lifecycleObserver)
    }

    fun unregisterModules(app: Application) {
        app.unregisterActivityLifecycleCallbacks(lifecycleObserver)
    }

    fun initModules(app: Application) {
        Utils.init(app)
        // Default creators apply to refresh layouts created afterwards, so this must run before
        // any of them is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        AppConfigManager.refreshTabInfo()
    }
}
