/*
 * Keeps the app configuration in memory, seeded from a JSON copy in preferences and refreshed from
 * the network. refreshTabInfo fetches for the current city on an IO coroutine. On the main thread,
 * storeConfig then replaces the config, rewrites the stored copy, sets configReady and posts
 * AppConfigReadyEvent. While no config is held, the getters return empty lists or false.
 */
package app.manager

import app.account.repository.AppConfigRepository
import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.event.AppConfigReadyEvent
import cn.net.telridor.martin.model.beans.AppConfig
import cn.net.telridor.martin.model.beans.TabInfo
import com.google.gson.JsonSyntaxException
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.common.city.CityManager
import framework.core.common.base.app.AppContextHolder
import lib.common.coroutine.AppScope
import framework.core.common.base.utils.JsonUtils
import lib.common.utils.storage.prefs.PrefsHelper

object AppConfigManager {

    const val KEY_LAST_APP_CONFIG = "PREF_LAST_APP_CONFIG"

    var appConfig: AppConfig? = null
    var configReady: Boolean = false
    // Restore the last cached config; an unparsable cache leaves it null
    init {
        appConfig =
            PrefsHelper.getValue(AppContextHolder.appContext(), KEY_LAST_APP_CONFIG, "")?.let {
                try { JsonUtils.fromJson(it, AppConfig::class.java) }
                catch (e: JsonSyntaxException) { null }
            }
    }

    fun getTabs(): List<TabInfo> = (appConfig?.tabs ?: emptyList())

    /**
     * Only the value 1 counts as closed; a null config or any other value gives false.
     */
    fun isSearchTextClosed(): Boolean = appConfig?.close_search_text==1

    fun getSearchWhiteDomains(): List<String> = (appConfig?.search_white_domains ?: emptyList())

    private var refreshing: Boolean = false

    fun refreshTabInfo() {
        // Skips the call while an earlier refresh is still running; the flag is reset after the
        // request returns, success or not.
        if(refreshing) return
        val cityId = CityManager.getCurrentCity()?.id ?: 1
        refreshing = true
        AppScope.launch(Dispatchers.IO) {
            val result = AppConfigRepository.requestTabInfo(cityId)
            if (result is APIResult.Success) {
                withContext(Dispatchers.Main) {
                    storeConfig(result.data)
                }
            }
            refreshing = false
        }
    }

    private fun storeConfig(config: AppConfig) {
        // A config with no tabs is dropped, so the previous config, stored copy and ready flag
        // stay unchanged.
        if(config.tabs.isNotEmpty()) {
            appConfig = config
            PrefsHelper.putValue(AppContextHolder.appContext(), KEY_LAST_APP_CONFIG, JsonUtils.toJson(appConfig))
            configReady = true
            LiveEventBus.get(AppConfigReadyEvent::class.java).post(AppConfigReadyEvent())
        }
    }
}
