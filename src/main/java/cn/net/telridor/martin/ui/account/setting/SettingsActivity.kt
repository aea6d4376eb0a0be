/*
 * Offers two ways out of the account. Logging out is local and immediate. Unregistering first asks
 * the server; only on success does it log out and close, while an error shows its message and
 * leaves the screen open.
 */
package cn.net.telridor.martin.ui.account.setting

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.account.repository.AccountRepository
import app.main.BaseActivity
import app.manager.AppRouter
import app.toast.ToastUtils
import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.R
import kotlinx.coroutines.launch

/**
 * Log out, or unregister the account (which logs out too).
 */
class SettingsActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_settings

    override fun getTitleText() = "设置"

    override fun initView() {
        findViewById<View>(R.id.tv_logout).setOnClickListener {
            AppRouter.logout()
            finish()
        }
        findViewById<View>(R.id.tv_unregister).setOnClickListener {
            // Launched in lifecycleScope, so leaving the screen cancels a pending request before
            // it can log out.
            lifecycleScope.launch {
                when (val result = AccountRepository.requestUnregister()) {
                    is APIResult.Success -> {
                        AppRouter.logout()
                        finish()
                    }
                    is APIResult.Error -> ToastUtils.showToast(this@SettingsActivity, result.message)
                }
            }
        }
    }
}
