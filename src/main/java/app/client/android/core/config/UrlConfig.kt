/*
 * Builds the app's server and H5 page addresses, reading the base again on every call.
 */
package app.client.android.core.config

import cn.net.telridor.martin.R
import framework.core.common.base.app.AppContextHolder

/**
 * The server and H5 addresses. The server's is a setting: the system property martin.api.url,
 * else the string resource api_base_url. The H5 pages are served under it.
 */
object UrlConfig {
    fun apiBaseUrl(): String = System.getProperty("martin.api.url")
        ?: AppContextHolder.appContext().getString(R.string.api_base_url)

    /**
     * Plain concatenation, so the base must end with a slash: a base ending in api/ and the page
     * search give api/h5/search.
     */
    fun h5Url(page: String) = apiBaseUrl() + "h5/" + page

    fun getSearchUrl() = h5Url("search")
}
