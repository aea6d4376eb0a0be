/*
 * Loads messages page by page from AccountRepository into LiveData and reports each request's
 * progress through refreshState.
 */
package ui.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.repository.AccountRepository
import cn.briletia.gumpert.common.base.BaseViewModel
import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.model.beans.Message
import framework.core.common.base.app.AppContextHolder
import util.ListLiveDataHelper
import lib.common.utils.storage.prefs.PrefsHelper

class MessageViewModel : BaseViewModel() {

    companion object {
        const val LAST_VIEW_TIME_PREF_KEY = "PREF_LAST_MESSAGE_VIEW_TIME"
    }

    private val messagesData = MutableLiveData<ArrayList<Message>>(ArrayList())
    val messages: LiveData<ArrayList<Message>> = messagesData

    /**
     * Page 1 replaces the list and records the view time, while later pages append. A loading
     * state tagged with the page goes out before the request starts.
     */
    fun loadMessages(page: Int) {
        refreshState.postValue(RefreshState.loading(page))
        request("getMessageList") {
            val result = AccountRepository.requestMessageList(page)
            if (result is APIResult.Success) {
                val data = result.data
                // An empty page marks the end: page 3 returning zero messages posts success for 3,
                // then NO_MORE_DATA.
                val noMoreData = (data.messages.size == 0)
                if (page == 1) {
                    messagesData.postValue(result.data.messages)
                    // The time is stored as milliseconds divided by 1000, so it is in whole
                    // seconds with fractions dropped.
                    PrefsHelper.putValue(AppContextHolder.appContext(), LAST_VIEW_TIME_PREF_KEY, System.currentTimeMillis() / 1000)
                } else {
                    ListLiveDataHelper.addAll(messagesData, result.data.messages)
                }
                refreshState.postValue(RefreshState.success(page))
                if (noMoreData) {
                    refreshState.postValue(RefreshState.NO_MORE_DATA)
                }
            } else {
                // Any result other than APIResult.Success is reported as a failure for this page,
                // and the list stays unchanged.
                refreshState.postValue(RefreshState.failure(page))
            }
        }
    }
}
