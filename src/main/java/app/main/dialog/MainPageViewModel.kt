/*
 * Runs three main-page network requests in viewModelScope and exposes each outcome as read-only
 * LiveData backed by a private mutable field. Every request calls MainPageDialogQueue.begin()
 * before launching and end() inside the coroutine after its result has been handled.
 */
package app.main.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.repository.AppConfigRepository
import app.satellink.position.SatelLinkPositionMapper
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAdGroup
import cn.briletia.gumpert.common.base.BaseViewModel
import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.consts.satellink.SatelLinkPositions
import cn.net.telridor.martin.model.beans.KeyWordSearchResult
import cn.net.telridor.martin.model.beans.TokenInfo
import cn.net.telridor.martin.ui.main.dialog.MainPageDialogQueue
import lib.common.ad.data.repository.SatelLinkRepository
import lib.common.city.CityManager
import kotlinx.coroutines.launch

class MainPageViewModel : BaseViewModel() {

    /**
     * Holds only the nested popup_info rather than the whole response, as set in requestTokenInfo.
     */
    private val mutableTokenInfo = MutableLiveData<TokenInfo>()
    val tokenInfo: LiveData<TokenInfo> = mutableTokenInfo

    /**
     * Unlike the other two, carries the full APIResult, so observers also receive failures and
     * must check which variant arrived.
     */
    private val mutableSearchResult = MutableLiveData<APIResult<KeyWordSearchResult>>()
    val searchResult: LiveData<APIResult<KeyWordSearchResult>> = mutableSearchResult

    private val mutableAdGroup = MutableLiveData<SatelLinkAdGroup>()
    val adGroup: LiveData<SatelLinkAdGroup> = mutableAdGroup

    fun requestEventAd() {
        MainPageDialogQueue.begin()
        viewModelScope.launch {
            // The INTER position constant is translated by the mapper into the key the ad
            // repository expects.
            val key = SatelLinkPositionMapper.map(SatelLinkPositions.INTER)
            val result = SatelLinkRepository.fetchAds(key)
            // Failures post nothing, so observers keep whatever ad group they had before, or none.
            if (result is APIResult.Success) {
                mutableAdGroup.postValue(result.data)
            }
            MainPageDialogQueue.end()
        }
    }

    fun requestTokenInfo(token: String) {
        MainPageDialogQueue.begin()

        viewModelScope.launch {
            // fall back to city id 1 when no city is selected
            val cityId = CityManager.getCurrentCity()?.id ?: 1

            val result = AppConfigRepository.requestTokenInfo(cityId, token)
            if (result is APIResult.Success) {
                val tokenInfo = result.data
                // A successful response without popup_info leaves tokenInfo unchanged.
                if (tokenInfo.popup_info != null) {
                    mutableTokenInfo.postValue(tokenInfo.popup_info)
                }
            }

            MainPageDialogQueue.end()
        }
    }

    fun requestSearchInfo(type: Int, token: String) {
        MainPageDialogQueue.begin()

        viewModelScope.launch {
            val result = AppConfigRepository.requestKeyWordSearch(type, token)
            // If several values are posted before the main thread dispatches, postValue keeps only
            // the latest, so observers of rapid repeated searches may see only the last result.
            mutableSearchResult.postValue(result)

            MainPageDialogQueue.end()
        }
    }

}
