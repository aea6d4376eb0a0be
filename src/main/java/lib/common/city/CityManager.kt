/*
 * Keeps the selected city as JSON under one preference key, read through the app context, and
 * announces each new selection on LiveEventBus.
 */
package lib.common.city

import cn.briletia.gumpert.common.model.WeicheCity
import cn.briletia.gumpert.locaiton.event.SelectedCityChangedEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import framework.core.common.base.app.AppContextHolder
import framework.core.common.base.utils.JsonUtils
import lib.common.utils.storage.prefs.PrefsHelper

/**
 * The city the user selected, kept in preferences; a change is posted as SelectedCityChangedEvent.
 */
object CityManager {
    private const val KEY_SELECTED_CITY = "PREF_SELECTED_CITY"

    /**
     * Returns null when no city was ever stored; the null default sends PrefsHelper to its string
     * branch.
     */
    fun getCurrentCity(): WeicheCity? =
        PrefsHelper.getValue<String?>(AppContextHolder.appContext(), KEY_SELECTED_CITY, null)
            ?.let { JsonUtils.fromJson(it, WeicheCity::class.java) }

    fun setCurrentCity(city: WeicheCity) {
        PrefsHelper.putValue(AppContextHolder.appContext(), KEY_SELECTED_CITY, JsonUtils.toJson(city))
        // Posted after the write, so an observer that calls getCurrentCity already reads the new
        // city.
        LiveEventBus.get(SelectedCityChangedEvent::class.java).post(SelectedCityChangedEvent(city))
    }
}
