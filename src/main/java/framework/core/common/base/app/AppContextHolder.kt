/*
 * Base Application that stores itself as the static context in onCreate, before registerModules,
 * so modules can already call appContext. onTerminate unregisters the modules before the
 * framework's own teardown.
 */
package framework.core.common.base.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context

/**
 * The Application base: holds the application context for code that has no other, and lets the
 * app register its modules when it is created and unregister them when it terminates.
 */
abstract class AppContextHolder : Application() {

    abstract fun registerModules()

    abstract fun unregisterModules()

    override fun onCreate() {
        super.onCreate()
        context = this
        registerModules()
    }

    override fun onTerminate() {
        unregisterModules()
        super.onTerminate()
    }

    /**
     * The name of the process with the given pid, or "" when it is not running.
     */
    fun getProcessName(ctx: Context, pid: Int): String {
        val manager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list also yields the empty string.
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: ""
    }

    companion object {
        /**
         * This is lateinit, so appContext throws UninitializedPropertyAccessException if it is
         * called before onCreate has run.
         */
        private lateinit var context: Context

        @JvmStatic
        fun appContext(): Context = context
    }
}
