/*
 * Agreement prompt dialog that shows one text with two tappable links, plus Cancel and Agree
 * buttons. initViews builds the linked text and wires the buttons. show then locks the dialog, so
 * only Agree (dismiss) or Cancel (end the process) closes it.
 */
package ui.agreement.span

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import cn.net.telridor.martin.R
import lib.common.kit.ui.dialog.BaseDialog

class UserAgreementDialog : BaseDialog {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, themeResId: Int) : super(context, themeResId)

    override fun getLayoutId(): Int = R.layout.dialog_user_agreement

    override fun initViews() {
        val tvStaticContent = findViewById<TextView>(R.id.tv_static_content)
        val tvRemoteContent = findViewById<TextView>(R.id.tv_remote_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val res = context.resources
        val linkColor = res.getColor(cn.briletia.core.R.color.colorAccent)
        val contentText1 = res.getString(R.string.private_remind_content1)
        val contentText2 = res.getString(R.string.private_remind_content2)

        tvStaticContent.text = buildSpannableText(contentText1, linkColor)
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans, and neither link
        // would open.
        tvStaticContent.movementMethod = LinkMovementMethod.getInstance()
        tvRemoteContent.text = contentText2

        tvCancel.setOnClickListener { onCancelClick(it) }
        tvAgree.setOnClickListener { onAgreeClick(it) }
        // setWindow runs before super.initViews, so the window is set up once all views are
        // filled.
        setWindow()
        super.initViews()
    }

    private fun onCancelClick(view: View) {
        // Cancel ends the whole process with status 0 rather than only closing the dialog.
        System.exit(0)
    }

    private fun onAgreeClick(view: View) {
        dismiss()
    }

    override fun show() {
        super.show()
        // Set after super.show(), so from then on neither back press nor a touch outside dismisses
        // the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Requires contentText1 to contain both bracketed titles; indexOf gives -1 for a missing one,
     * and setSpan then gets a negative start.
     */
    private fun buildSpannableText(contentText1: String, @ColorInt linkColor: Int): SpannableString {
        val spannableString = SpannableString(contentText1)

        val userAgreementStart = contentText1.indexOf("《用户服务协议》")
        // The span covers 8 characters: the 6 title characters plus both brackets. For example, a
        // start of 10 gives an end of 18.
        val userAgreementEnd = userAgreementStart + 8
        spannableString.setSpan(
            UserAgreementSpan(this, linkColor),
            userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyPolicyStart = contentText1.indexOf("《隐私政策》")
        // Here the bracketed title is 6 characters long (4 plus the brackets).
        val privacyPolicyEnd = privacyPolicyStart + 6
        spannableString.setSpan(
            PrivacyPolicySpan(this, linkColor),
            privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }
}
