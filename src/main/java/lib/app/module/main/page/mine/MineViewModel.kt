/*
 * Loads the mine page config through AccountRepository inside the base class's request block,
 * keyed "reload". A success posts the config and then REFRESH_SUCCESS. Any other result posts
 * REFRESH_FAILED and leaves the last config in place.
 */
package lib.app.module.main.page.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.repository.AccountRepository
import cn.briletia.gumpert.common.base.BaseViewModel
import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.model.beans.MinePageConfig

/**
 * The mine page's config from the server; each reload ends in a refresh success or failure.
 */
class MineViewModel : BaseViewModel() {
    private val pageConfigData = MutableLiveData<MinePageConfig>()
    val pageConfig: LiveData<MinePageConfig> = pageConfigData

    fun reload() {
        request(taskKey = "reload") {
            val result = AccountRepository.getMinePageConfig()
            if (result is APIResult.Success) {
                // postValue hands the value to observers on the main thread, whatever thread the
                // block runs on.
                pageConfigData.postValue(result.data)
                refreshState.postValue(RefreshState.REFRESH_SUCCESS)
            } else {
                refreshState.postValue(RefreshState.REFRESH_FAILED)
            }
        }
    }
}
