/*
 * Loads the data behind the main page's pop-up dialogs: an event ad group, token pop-up info and
 * keyword search results. Each one is exposed through read-only LiveData backed by a private
 * mutable one. Every request wraps its coroutine in MainPageDialogQueue.begin() and end(), so the
 * queue sees each load start and finish.
 */
package app.main.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

/**
 * 首页弹出对话框的ViewModel功能
 *
 */
class MainPageDialogsViewModel : BaseViewModel() {
    private val tokenInfoLive: MutableLiveData<TokenInfo> = MutableLiveData()
    val tokenInfo: LiveData<TokenInfo> = tokenInfoLive

    private val keywordSearchResultLive: MutableLiveData<APIResult<KeyWordSearchResult>> =
        MutableLiveData()
    val keywordSearchResult: LiveData<APIResult<KeyWordSearchResult>> = keywordSearchResultLive

    private val eventAdLive: MutableLiveData<SatelLinkAdGroup> = MutableLiveData()
    val eventAdGroup: LiveData<SatelLinkAdGroup> = eventAdLive

    /**
     * Each request calls MainPageDialogQueue.begin() before launching and end() when it completes,
     * so a non-Success result or a request cancelled with its screen still reaches end().
     */
    fun requestEventAd() {
        MainPageDialogQueue.begin()
        request("requestEventAd") {
            val position = SatelLinkPositionMapper.map(SatelLinkPositions.INTER)
            // Only Success is posted; for any other result, observers get no value, and end()
            // still runs through invokeOnCompletion.
            when (val result = SatelLinkRepository.fetchAds(position)) {
                is APIResult.Success -> {
                    // postValue is used so the value can be set from whatever thread the request
                    // block runs on.
                    eventAdLive.postValue(result.data)
                }
            }
        }.invokeOnCompletion { MainPageDialogQueue.end() }
    }

    fun requestTokenInfo(token: String) {
        MainPageDialogQueue.begin()
        request("requestTokenInfo") {
            val city = CityManager.getCurrentCity()
            // falls back to city id 1 when no city is selected
            val cityId = city?.id ?: 1

            when (val result = AppConfigRepository.requestTokenInfo(cityId, token)) {
                is APIResult.Success -> {
                    // A Success without popup_info posts nothing, so tokenInfo observers get no
                    // value from this call.
                    result.data.popup_info?.let { tokenInfo ->
                        tokenInfoLive.postValue(tokenInfo)
                    }
                }
            }
        }.invokeOnCompletion { MainPageDialogQueue.end() }
    }

    fun requestSearchInfo(type: Int, token: String) {
        MainPageDialogQueue.begin()
        request("requestSearchInfo") {
            val response = AppConfigRepository.requestKeyWordSearch(type, token)
            // Unlike the other requests, this posts the raw APIResult with failures included, so
            // observers must handle non-Success results themselves.
            keywordSearchResultLive.postValue(response)
        }.invokeOnCompletion { MainPageDialogQueue.end() }
    }
}
