/*
 * Fills a dialog from a TokenInfo set through setTokenInfo before showing. The go button passes
 * the token's target to the listener without closing the dialog. The close button dismisses it,
 * and every dismissal reaches the listener's onDismiss.
 */
package cn.net.telridor.martin.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.TokenInfo

/**
 * Shows what a clipboard token stands for; its button hands the token's target to the listener.
 */
class AppTokenDialog : DialogFragment() {

    interface Listener {
        fun onTargetSelected(target: String)
        fun onDismiss()
    }

    private var tokenInfo: TokenInfo? = null
    private var listener: Listener? = null

    fun setTokenInfo(tokenInfo: TokenInfo, listener: Listener) {
        this.tokenInfo = tokenInfo
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_app_token, container, false)
        // Without setTokenInfo, a default TokenInfo fills the views and no listener is called.
        val info = tokenInfo ?: TokenInfo()
        view.findViewById<TextView>(R.id.tv_title).text = info.title
        view.findViewById<TextView>(R.id.tv_content).text = info.content
        view.findViewById<TextView>(R.id.tv_go).apply {
            text = info.button_txt
            // Uses the info captured when the view was built.
            setOnClickListener { listener?.onTargetSelected(info.target) }
        }
        view.findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }
}
