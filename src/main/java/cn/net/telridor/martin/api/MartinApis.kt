/*
 * Declares the Retrofit interfaces that ApiProvider instantiates for account, home, app config and
 * ad calls. Every method is a suspend function returning the ApiResponse envelope, which
 * ApiService's converters turn into an APIResult. POST calls with @Field parameters are
 * form-encoded, and GET calls send their parameters as query strings.
 */
package cn.net.telridor.martin.api

import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAdGroup
import cn.net.telridor.martin.model.beans.AppConfig
import cn.net.telridor.martin.model.beans.HomeArticleGroup
import cn.net.telridor.martin.model.beans.HomePageInfo
import cn.net.telridor.martin.model.beans.KeyWordSearchResult
import cn.net.telridor.martin.model.beans.LoginResponse
import cn.net.telridor.martin.model.beans.MessageGroup
import cn.net.telridor.martin.model.beans.MinePageConfig
import cn.net.telridor.martin.model.beans.ReceiptInfo
import cn.net.telridor.martin.model.beans.TokenInfoResponse
import cn.net.telridor.martin.model.beans.UserInfo
import cn.net.telridor.martin.model.beans.WalletInfo
import cn.net.telridor.martin.model.beans.WithdrawalAccount
import cn.net.telridor.martin.model.beans.WithdrawalInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Account, message and wallet calls; the user calls carry the login token (see ApiProvider). */
interface AccountApi {
    /**
     * Form-encoded login with phone number and SMS code; the reply holds the login data.
     */
    @FormUrlEncoded
    @POST("api/login/phone")
    suspend fun loginByPhone(@Field("mobile") mobile: String, @Field("code") code: String): ApiResponse<LoginResponse>

    /**
     * Sends cityId, wxCode, the phone number and the SMS code as form fields, and returns the same
     * LoginResponse as the other logins.
     */
    @FormUrlEncoded
    @POST("api/login/wechat")
    suspend fun loginByWechat(
        @Field("city_id") cityId: Int, @Field("wx_code") wxCode: String,
        @Field("mobile") mobile: String, @Field("code") code: String
    ): ApiResponse<LoginResponse>

    /**
     * Posts a single token field and returns the same LoginResponse.
     */
    @FormUrlEncoded
    @POST("api/login/shanyan")
    suspend fun loginByShanYan(@Field("token") token: String): ApiResponse<LoginResponse>

    /**
     * Has no body, and success carries no data, so toAnyResult suits it.
     */
    @POST("api/account/unregister")
    suspend fun unregister(): ApiResponse<Any>

    /**
     * Paged by number; each page is one MessageGroup.
     */
    @GET("api/messages")
    suspend fun messageList(@Query("page") page: Int): ApiResponse<MessageGroup>

    /**
     * The data is a bare Int.
     */
    @GET("api/messages/num")
    suspend fun messageNum(): ApiResponse<Int>

    @GET("api/user/info")
    suspend fun userInfo(): ApiResponse<UserInfo>

    @GET("api/mine/config")
    suspend fun minePageConfig(): ApiResponse<MinePageConfig>

    /**
     * Sends the phone number together with a type, a captcha id and a captcha code.
     */
    @FormUrlEncoded
    @POST("api/sms/captcha")
    suspend fun smsCaptcha(
        @Field("mobile") mobile: String, @Field("type") type: Int,
        @Field("captcha_id") captchaId: String, @Field("captcha_code") captchaCode: String
    ): ApiResponse<Any>

    /**
     * The receipt and withdrawal histories are both paged by number.
     */
    @GET("api/wallet/receipts")
    suspend fun receiptRecords(@Query("page") page: Int): ApiResponse<ReceiptInfo>

    @GET("api/wallet/withdrawals")
    suspend fun withdrawalRecords(@Query("page") page: Int): ApiResponse<WithdrawalInfo>

    @GET("api/wallet/info")
    suspend fun walletInfo(): ApiResponse<WalletInfo>

    /**
     * Sends the amount as a float together with the id of the withdrawal account.
     */
    @FormUrlEncoded
    @POST("api/wallet/withdraw")
    suspend fun withdraw(@Field("amount") amount: Float, @Field("account_id") accountId: Int): ApiResponse<Any>

    /**
     * Bind and update send the same fields, and both return the resulting account.
     */
    @FormUrlEncoded
    @POST("api/wallet/account/bind")
    suspend fun bindAccount(@Field("name") name: String, @Field("account_number") accountNumber: String): ApiResponse<WithdrawalAccount>

    @FormUrlEncoded
    @POST("api/wallet/account/update")
    suspend fun updateAccount(@Field("name") name: String, @Field("account_number") accountNumber: String): ApiResponse<WithdrawalAccount>
}

interface HomeApi {
    /**
     * The city id is sent as a string here, unlike the Int city ids of AppConfigApi.
     */
    @GET("api/home/info")
    suspend fun getHomePageInfo(@Query("city_id") cityId: String): ApiResponse<HomePageInfo>

    /**
     * Every parameter, page and size included, is a string.
     */
    @GET("api/home/articles")
    suspend fun getHomePageArticles(
        @Query("id") id: String, @Query("page") page: String, @Query("size") size: String
    ): ApiResponse<HomeArticleGroup>
}

interface AppConfigApi {
    @GET("api/config/tabs")
    suspend fun getTabInfo(@Query("city_id") cityId: Int): ApiResponse<AppConfig>

    /**
     * Sends the city id and the token; the reply describes what the token opens.
     */
    @GET("api/config/token")
    suspend fun getTokenInfo(@Query("city_id") cityId: Int, @Query("token") token: String): ApiResponse<TokenInfoResponse>

    @GET("api/config/search")
    suspend fun searchKeyWord(@Query("type") type: Int, @Query("key_word") keyWord: String): ApiResponse<KeyWordSearchResult>
}

/** The SatelLink ad service: ad groups by position, and the ad events reported back. */
interface AdApi {
    /**
     * Retrofit omits a null categoryId from the query.
     */
    @GET("api/ad/list")
    suspend fun fetchAds(@Query("position") position: String, @Query("category_id") categoryId: String?): ApiResponse<SatelLinkAdGroup>

    /**
     * Reports one event code for one ad id.
     */
    @FormUrlEncoded
    @POST("api/ad/report")
    suspend fun report(@Field("ad_id") adId: Int, @Field("event") event: Int): ApiResponse<Any>
}
