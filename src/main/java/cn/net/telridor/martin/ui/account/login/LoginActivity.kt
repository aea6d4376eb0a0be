/*
 * Logs a user in three ways that all end in the same login helper. The first is the phone and SMS
 * code typed here. The second is a WeChat authorization event combined with that phone and code.
 * The third is a one-click token passed in the launch intent, which logs in without any input. A
 * successful result closes the screen; an error shows its message.
 */
package cn.net.telridor.martin.ui.account.login

import android.widget.EditText
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.account.repository.AccountRepository
import app.main.BaseActivity
import app.toast.ToastUtils
import cn.briletia.gumpert.common.model.APIResult
import cn.briletia.gumpert.umeng.WeiXinLoginEvent
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.LoginResponse
import cn.net.telridor.martin.model.beans.ShanYanToken
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import lib.common.city.CityManager

/**
 * Login by phone and SMS code. A WeChat authorization (WeiXinLoginEvent) logs in with the phone
 * and code given here; a one-click token handed in as EXTRA_SHANYAN_TOKEN logs in at once.
 */
class LoginActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_login

    override fun getTitleText() = "登录"

    /**
     * Read fresh from the field on each call and trimmed, so a phone of only spaces counts as
     * empty.
     */
    private fun phone() = findViewById<EditText>(R.id.et_phone).text.toString().trim()

    private fun code() = findViewById<EditText>(R.id.et_code).text.toString().trim()

    /**
     * Falls back to city id 1 when no current city is set.
     */
    private fun cityId() = CityManager.getCurrentCity()?.id ?: 1

    override fun initView() {
        findViewById<View>(R.id.tv_get_code).setOnClickListener {
            // The toast call is the lambda's return value, so an empty phone stops here without a
            // request.
            if (phone().isEmpty()) return@setOnClickListener ToastUtils.showToast(this, "请输入手机号")
            lifecycleScope.launch {
                val result = AccountRepository.getSmsCaptcha(phone(), SMS_TYPE_LOGIN, "", "")
                // Any result that is not an Error counts as sent.
                ToastUtils.showToast(this@LoginActivity, if (result is APIResult.Error) result.message else "验证码已发送")
            }
        }
        findViewById<View>(R.id.tv_login).setOnClickListener {
            if (checkInput()) login { AccountRepository.requestLogin(cityId(), phone(), code()) }
        }
    }

    override fun initData() {
        // The WeChat login still needs the phone and code filled in; without them a hint shows and
        // the event is dropped.
        LiveEventBus.get(WeiXinLoginEvent::class.java).observe(this) { event ->
            if (checkInput()) login { AccountRepository.requestLogin(cityId(), event.code, phone(), code()) }
        }
        (intent.getSerializableExtra(EXTRA_SHANYAN_TOKEN) as? ShanYanToken)?.let { token ->
            login { AccountRepository.requestLogin(token) }
        }
    }

    /**
     * Phone is checked first, so with both fields empty only the phone hint shows; the else branch
     * returns true straight away when both are present.
     */
    private fun checkInput(): Boolean {
        val hint = when {
            phone().isEmpty() -> "请输入手机号"
            code().isEmpty() -> "请输入验证码"
            else -> return true
        }
        ToastUtils.showToast(this, hint)
        return false
    }

    /** The repository stores a successful login; the screen closes then. */
    private fun login(call: suspend () -> APIResult<LoginResponse>) {
        // Runs in lifecycleScope, so a request still pending when the activity is destroyed is
        // cancelled and never finishes the screen.
        lifecycleScope.launch {
            when (val result = call()) {
                is APIResult.Success -> finish()
                is APIResult.Error -> ToastUtils.showToast(this@LoginActivity, result.message)
            }
        }
    }

    companion object {
        const val EXTRA_SHANYAN_TOKEN = "EXTRA_SHANYAN_TOKEN"
        const val SMS_TYPE_LOGIN = 1
    }
}
