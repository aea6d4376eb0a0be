/*
 * Application class that installs a hotfix patch in attachBaseContext. In onCreate it gives
 * WebView a per-process data directory and then initializes modules through ModuleRegistry.
 */
package cn.net.telridor.martin

import android.content.Context
import android.os.Build
import android.os.Process

import com.tencent.smtt.sdk.WebView

import framework.core.common.base.app.AppContextHolder

import framework.component.module.registry.ModuleRegistry
import framework.component.module.registry.PatchListener

import vendor.hotfix.patch.PatchInstaller

class MartinApplication : AppContextHolder() {

    /**
     * 非主进程中为 WebView 设置单独的数据目录后缀。
     */
    private fun initWebViewDataSuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = getProcessName(this, Process.myPid())
            val packageName: String = AppContextHolder.appContext().packageName
            // Only secondary processes, whose names differ from the package name, get a suffix;
            // the main process keeps the default directory.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        PatchInstaller.install(base, PatchListener())
    }

    override fun registerModules() {
        ModuleRegistry.registerModules(this)
    }


    override fun unregisterModules() {
        ModuleRegistry.unregisterModules(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before initModules, so the suffix is set before any module might create a WebView.
        initWebViewDataSuffix()
        ModuleRegistry.initModules(this)
    }

}
