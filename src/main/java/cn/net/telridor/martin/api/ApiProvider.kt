/*
 * Builds one shared Retrofit client on first use and hands out one lazily created instance of each
 * API interface, all going through that client.
 */
package cn.net.telridor.martin.api

import app.client.android.core.config.UrlConfig
import app.manager.AppRouter
import lib.common.util.CollectUserAgentUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit client for all the server's services. A logged-in user's calls carry the token.
 */
object ApiProvider {
    /**
     * The base URL is read once, on first use, so later changes to UrlConfig have no effect.
     */
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val request = chain.request().newBuilder()
            // Login is checked on every request, so login and logout take effect without
            // rebuilding the client; header() replaces any existing value.
            if (AppRouter.isLogin()) request.header("Authorization", "Bearer " + AppRouter.getToken())
            // When no user agent is known, OkHttp's default is left in place.
            CollectUserAgentUtil.userAgent?.let { request.header("User-Agent", it) }
            chain.proceed(request.build())
        }).build()
        Retrofit.Builder()
            .baseUrl(UrlConfig.apiBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Each service is created on its first request and reused after that.
     */
    private val accountApi by lazy { retrofit.create(AccountApi::class.java) }
    private val homeApi by lazy { retrofit.create(HomeApi::class.java) }
    private val appConfigApi by lazy { retrofit.create(AppConfigApi::class.java) }
    private val adApi by lazy { retrofit.create(AdApi::class.java) }

    fun service(): AccountApi = accountApi

    fun homeService(): HomeApi = homeApi

    fun appConfigService(): AppConfigApi = appConfigApi

    fun adService(): AdApi = adApi
}
