package ui.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.repository.AccountRepository
import cn.briletia.gumpert.common.base.BaseViewModel
import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.model.beans.Message
import util.AppContextHolder
import util.ListLiveDataHelper
import util.PrefsHelper

class MessageViewModel : BaseViewModel() {

    companion object {
        const val LAST_VIEW_TIME_PREF_KEY = "PREF_LAST_MESSAGE_VIEW_TIME"
    }

    private val messagesData = MutableLiveData<ArrayList<Message>>(ArrayList())
    val messages: LiveData<ArrayList<Message>> = messagesData

    fun loadMessages(page: Int) {
        d().postValue(RefreshState.b(page))
        a("getMessageList") {
            val result = AccountRepository.instance.requestMessageList(page)
            if (result is APIResult.Success) {
                val data = result.data
                // An empty page marks the end of the list; a non-empty page never sets it.
                val noMoreData = (data.messages.size == 0)
                // Page 1 replaces the whole list and stores the view time in whole seconds, e.g.
                // 1,234,567 ms stores 1234. Later pages append instead.
                if (page == 1) {
                    messagesData.postValue(result.data.messages)
                    PrefsHelper.put(AppContextHolder.instance.context, LAST_VIEW_TIME_PREF_KEY, System.currentTimeMillis() / 1000)
                } else {
                    ListLiveDataHelper.addAll(messagesData, result.data.messages)
                }
                d().postValue(RefreshState.c(page))
                // Posted after the page's own state, so observers receive NO_MORE_DATA last.
                if (noMoreData) {
                    d().postValue(RefreshState.NO_MORE_DATA)
                }
            } else {
                d().postValue(RefreshState.a(page))
            }
        }
    }
}
