package ui.city

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.manager.AppRouter
import cn.briletia.gumpert.common.base.BaseViewModel
import cn.briletia.gumpert.locaiton.event.SelectedCityChangedEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import f.b.a.b.ha
import util.CityManager

class CityViewModel : BaseViewModel() {

    /**
     * Starts from the current city, or null when CityManager has none.
     */
    private val mutableCity = MutableLiveData<String?>(CityManager.instance.currentCity()?.city)
    val city: LiveData<String?> = mutableCity

    override fun a(owner: LifecycleOwner) {
        super.a(owner)
        // Observed with owner, so city updates stop once that lifecycle ends.
        LiveEventBus.get(SelectedCityChangedEvent::class.java).observe(owner) {
            onCityChanged(it)
        }
    }

    fun openCityList() {
        e().postValue(UiState.IS_LOADING)
        AppRouter.instance.openCityList()
    }

    fun openLocationSearch() {
        e().postValue(UiState.IS_LOADING)
        AppRouter.instance.openLocationSearch()
    }

    fun onCityChanged(event: SelectedCityChangedEvent) {
        ha.c(event)
        // postValue lets this run off the main thread; the latest posted city wins.
        mutableCity.postValue(event.city.city)
    }
}
