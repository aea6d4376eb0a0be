/*
 * Exposes the selected city name as LiveData, starting from CityManager's current city, or null
 * when it has none. After bindLifecycle registers an owner, each SelectedCityChangedEvent from
 * LiveEventBus replaces the value. The open methods post a loading UI state before AppRouter
 * navigates.
 */
package ui.city

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.manager.AppRouter
import cn.briletia.gumpert.common.base.BaseViewModel
import cn.briletia.gumpert.locaiton.event.SelectedCityChangedEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.blankj.utilcode.util.LogUtils
import lib.common.city.CityManager

class CityViewModel : BaseViewModel() {

    private val mutableCity = MutableLiveData<String?>(CityManager.getCurrentCity()?.city)
    val city: LiveData<String?> = mutableCity

    override fun bindLifecycle(owner: LifecycleOwner) {
        super.bindLifecycle(owner)
        LiveEventBus.get(SelectedCityChangedEvent::class.java).observe(owner) {
            onCityChanged(it)
        }
    }

    fun openCityList() {
        uiState.postValue(UiState.IS_LOADING)
        AppRouter.openCityList()
    }

    fun openLocationSearch() {
        uiState.postValue(UiState.IS_LOADING)
        AppRouter.openLocationSearch()
    }

    fun onCityChanged(event: SelectedCityChangedEvent) {
        LogUtils.d(event)
        // postValue lets events arrive on any thread, and only the name inside the event's city is
        // kept.
        mutableCity.postValue(event.city.city)
    }
}
