/*
 * A shared base for view models: list refresh states derived from the page number, a loading
 * state, and coroutine requests.
 */
package cn.briletia.gumpert.common.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's view models: a refresh state for lists, a UI state, and requests that run in
 * the view model's scope, each named by its task key.
 */
open class BaseViewModel : ViewModel() {

    enum class RefreshState {
        REFRESHING, LOADING_MORE, REFRESH_SUCCESS, REFRESH_FAILED, LOAD_MORE_SUCCESS, LOAD_MORE_FAILED, NO_MORE_DATA;

        companion object {
            /** Page 1 is a refresh; any later page is a load-more. */
            fun loading(page: Int) = if (page == 1) REFRESHING else LOADING_MORE
            /**
             * Page 1 gives the refresh outcome; any other number, 0 included, gives the load-more
             * one, so success(2) is LOAD_MORE_SUCCESS.
             */
            fun success(page: Int) = if (page == 1) REFRESH_SUCCESS else LOAD_MORE_SUCCESS
            fun failure(page: Int) = if (page == 1) REFRESH_FAILED else LOAD_MORE_FAILED
        }
    }

    enum class UiState {
        IS_LOADING
    }

    val refreshState = MutableLiveData<RefreshState>()
    /**
     * The same object as refreshState, typed read-only for observers.
     */
    val refreshStateLiveData: LiveData<RefreshState> = refreshState

    val uiState = MutableLiveData<UiState>()

    /**
     * Launched in viewModelScope, so every request is cancelled when the view model is cleared;
     * the task key only names the coroutine, and the returned Job lets a caller cancel one
     * request.
     */
    fun request(taskKey: String, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(CoroutineName(taskKey), block = block)

    /**
     * Lets a view model follow the lifecycle of the screen that shows it.
     */
    open fun bindLifecycle(owner: LifecycleOwner) {}
}
