/*
 * Copies the current list, empty when null, so observers receive a new list object; postValue lets
 * any thread call it.
 */
package util

import androidx.lifecycle.MutableLiveData

object ListLiveDataHelper {
    /** Posts a new list: the current items followed by the given ones. */
    fun <T> addAll(liveData: MutableLiveData<ArrayList<T>>, items: List<T>) {
        val list = ArrayList(liveData.value ?: arrayListOf())
        list.addAll(items)
        liveData.postValue(list)
    }
}
