/*
 * Holds the home page info for the home screen and fetches it for the current city. Construction
 * starts a silent fetch, and later callers may announce a refresh first. Each fetch runs under the
 * task key requestHomePageInfo. On success it publishes the page info; either way it reports the
 * outcome through refreshState, which comes from BaseViewModel.
 */
package app.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.repository.HomeRepository
import cn.briletia.gumpert.common.base.BaseViewModel
import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.model.beans.HomePageInfo
import lib.common.city.CityManager

class HomeFragmentViewModel : BaseViewModel() {
    private val homePageInfo = MutableLiveData<HomePageInfo>()

    val homePageInfoLiveData: LiveData<HomePageInfo> = homePageInfo

    init {
        // This first load is silent, so it posts no REFRESHING state, yet it still posts success
        // or failure when it ends.
        requestHomePageInfo(true)
    }

    fun requestHomePageInfo(silent: Boolean = false) {
        if (!silent) {
            refreshState.postValue(RefreshState.REFRESHING)
        }
        request(taskKey = "requestHomePageInfo") {
            //请求网络数据信息
            val resultValue = HomeRepository.requestHomePageInfo(cityId = CityManager.getCurrentCity()?.id?.toString() ?: "")
            if (resultValue is APIResult.Success) {
                homePageInfo.postValue(resultValue.data)
                refreshState.postValue(RefreshState.REFRESH_SUCCESS)
            } else {
                refreshState.postValue(RefreshState.REFRESH_FAILED)
            }
        }
    }

}
