/*
 * Exposes the splash-position ad group as LiveData. It fetches the ads for the SPLASH position
 * through SatelLinkPositionMapper.
 */
package ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAdGroup
import cn.briletia.gumpert.common.base.BaseViewModel
import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.consts.satellink.SatelLinkPositions
import app.satellink.position.SatelLinkPositionMapper
import lib.common.ad.data.repository.SatelLinkRepository

class SplashAdViewModel : BaseViewModel() {

    /**
     * The block starts once the LiveData gets an active observer. It emits only on
     * APIResult.Success, so on failure observers get no value at all.
     */
    val adLiveData: LiveData<SatelLinkAdGroup> = liveData {
        SatelLinkRepository.fetchAds(
            SatelLinkPositionMapper.map(SatelLinkPositions.SPLASH)
        ).apply {
            if (this is APIResult.Success) {
                emit(data)
            }
        }
    }
}
