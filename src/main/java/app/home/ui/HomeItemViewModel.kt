/*
 * Loads home article pages, feed ads and banner ads for a home item screen. Article groups live in
 * a map of LiveData keyed by the PageKeyEncoder encoding of a number. Each entry is created on
 * first use, so observers can subscribe before any data arrives. Article loads post into that map
 * and report the page through refreshState. Ad loads instead hand their result to a callback and
 * do nothing on failure.
 */
package app.home.ui

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.repository.HomeRepository
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAdGroup
import cn.briletia.gumpert.common.base.BaseViewModel
import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.model.beans.HomeArticleGroup
import lib.common.ad.data.repository.SatelLinkRepository
import lib.common.base.util.PageKeyEncoder
import kotlinx.coroutines.launch

class HomeItemViewModel : BaseViewModel() {
    private val articleGroups = ArrayMap<String, MutableLiveData<HomeArticleGroup>>()

    /**
     * A repeated call with the same number gets the same LiveData back, because the encoded key is
     * looked up before a new instance is stored.
     */
    private fun getOrCreatePageGroup(page: Int) = PageKeyEncoder.encode(page.toString()).let {
        articleGroups[it] ?: MutableLiveData<HomeArticleGroup>().also { liveData -> articleGroups[it] = liveData }
    }

    fun getPageGroup(page: Int): LiveData<HomeArticleGroup> = getOrCreatePageGroup(page)

    fun loadGoodsByPage(categoryId: Int, page: Int) {
        request(taskKey = "getGoodsByPage") {
            //请求网络数据信息
            val resultValue = HomeRepository.requestHomePageArticles(categoryId, page)
            if (resultValue is APIResult.Success) {
                getOrCreatePageGroup(categoryId).postValue(resultValue.data)
                // The page number travels with the refresh state; for example, page 2 gives
                // RefreshState.success(2), and a failed page 2 gives RefreshState.failure(2).
                refreshState.postValue(RefreshState.success(page))
            } else {
                refreshState.postValue(RefreshState.failure(page))
            }
        }
    }

    fun loadFeedAd(
        position: String,
        feedCategoryId: Int,
        onLoaded: (SatelLinkAdGroup) -> Unit
    ) {
        // This runs directly in viewModelScope rather than through request, so no task key
        // applies. Any non-success result skips the callback silently.
        viewModelScope.launch {
            val resultValue =
                SatelLinkRepository.fetchAds(position, feedCategoryId.toString())
            if (resultValue is APIResult.Success) {
                onLoaded.invoke(resultValue.data)
            }
        }
    }

    fun loadMineBannerData(position: String, onLoaded: (SatelLinkAdGroup) -> Unit) {
        request(taskKey = "loadMineBannerData") {
            // Only the position is passed here, with no category, unlike loadFeedAd.
            val resultValue = SatelLinkRepository.fetchAds(position)
            if (resultValue is APIResult.Success) {
                onLoaded.invoke(resultValue.data)
            }
        }
    }
}
