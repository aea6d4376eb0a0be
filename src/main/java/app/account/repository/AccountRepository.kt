/*
 * Wraps each account, messaging and wallet endpoint of ApiProvider.service() in a suspend function
 * that runs inside safeCall, inherited from ApiService, and converts the raw response with
 * toResult or toAnyResult. The three requestLogin overloads differ only in the endpoint and
 * credentials they send. Each one passes an APIResult.Success payload to AppRouter.saveLogin
 * before returning the result. All other functions hand the converted result back with no side
 * effects, so callers decide how to handle failures.
 */
package app.account.repository

import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.model.beans.ShanYanToken

import cn.net.telridor.martin.api.ApiProvider
import cn.net.telridor.martin.api.ApiService
import app.manager.AppRouter
import com.blankj.utilcode.util.LogUtils

object AccountRepository : ApiService() {

    suspend fun requestLogin(
        cityId: Int,
        phoneNum: String,
        verifyCode: String
    ) = safeCall {
        val response = ApiProvider.service().loginByPhone(
            phoneNum, verifyCode
        )
        // also runs the save as a side effect and still returns the same APIResult, so a failed
        // login reaches the caller unchanged and nothing is saved.
        return@safeCall response.let { result ->
            return@let result.toResult().also { apiResult ->
                if (apiResult is APIResult.Success) {
                    AppRouter.saveLogin(apiResult.data)
                }
            }
        }
    }

    suspend fun requestUnregister() = safeCall {
        val response = ApiProvider.service().unregister()
        return@safeCall response.toAnyResult()
    }

    suspend fun requestMessageList(page: Int) = safeCall {
        val response = ApiProvider.service().messageList(page)
        return@safeCall response.toResult()
    }

    /**
     * WeChat login sends cityId and wxCode along with the phone number and verification code, and
     * the result is logged only on success.
     */
    suspend fun requestLogin(
        cityId: Int,
        wxCode: String,
        phoneNum: String,
        verifyCode: String
    ) = safeCall {
        val response = ApiProvider.service().loginByWechat(
            cityId, wxCode, phoneNum, verifyCode
        )
        return@safeCall response.let { result ->
            return@let result.toResult().also { apiResult ->
                if (apiResult is APIResult.Success) {
                    LogUtils.d(apiResult) // 打印登录结果
                    AppRouter.saveLogin(apiResult.data)
                }
            }
        }
    }

    /**
     * Uses toAnyResult rather than toResult, as requestUnregister and getSmsCaptcha also do.
     */
    suspend fun requestWithdrawal(amount: Float, accountId: Int) = safeCall {
        val response = ApiProvider.service().withdraw(
                amount, accountId
            )
        return@safeCall response.toAnyResult()
    }

    suspend fun requestLogin(shanYanToken: ShanYanToken) = safeCall {
        val response = ApiProvider.service().loginByShanYan(shanYanToken.token)
        // Here the result is logged before the Success check, so failed ShanYan logins are logged
        // too; only the token string of ShanYanToken is sent.
        return@safeCall response.let { result ->
            return@let result.toResult().also { apiResult ->
                LogUtils.d(apiResult) // 打印登录结果
                if (apiResult is APIResult.Success) {
                    AppRouter.saveLogin(apiResult.data)
                }
            }
        }
    }

    suspend fun getMessageNum() = safeCall {
        val response = ApiProvider.service().messageNum()
        return@safeCall response.toResult()
    }

    suspend fun getMinePageConfig() = safeCall {
        val response = ApiProvider.service().minePageConfig()
        return@safeCall response.toResult()
    }

    suspend fun getUserInfo() = safeCall {
        val response = ApiProvider.service().userInfo()
        return@safeCall response.toResult()
    }

    suspend fun getSmsCaptcha(mobile: String, type: Int, captchaId: String, captchaCode: String) = safeCall {
        val response = ApiProvider.service().smsCaptcha(mobile, type, captchaId, captchaCode)
        return@safeCall response.toAnyResult()
    }

    /**
     * The page number goes to the server unchanged, and no range check happens here.
     */
    suspend fun getReceiptRecords(page:Int) = safeCall { //分页
        val response = ApiProvider.service().receiptRecords(page)
        return@safeCall response.toResult()
    }

    suspend fun getWithdrawalRecords(page:Int) = safeCall { //分页
        val response = ApiProvider.service().withdrawalRecords(page)
        return@safeCall response.toResult()
    }

    suspend fun getWalletInfo() = safeCall { //钱包信息
        val response = ApiProvider.service().walletInfo()
        return@safeCall response.toResult()
    }

    /**
     * Binding and updating send the same name and accountNumber pair, but to separate endpoints,
     * bindAccount and updateAccount.
     */
    suspend fun bindWithdrawalAccount(name:String, accountNumber:String) = safeCall { //绑定提现账号
        val response = ApiProvider.service().bindAccount(name, accountNumber)
        return@safeCall response.toResult()
    }

    suspend fun updateWithdrawalAccount(name:String, accountNumber:String) = safeCall { //修改提现账号
        val response = ApiProvider.service().updateAccount(name, accountNumber)
        return@safeCall response.toResult()
    }

}
