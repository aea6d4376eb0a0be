/*
 * Clickable span that, when tapped, passes the owning dialog's context and the user agreement
 * address from AgreementUrls to MartinRouter.open; the link is drawn in the given color without
 * underline.
 */
package ui.agreement.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import config.AgreementUrls
import cn.net.telridor.martin.utils.MartinRouter

class UserAgreementSpan(
    private val owner: UserAgreementDialog,
    @ColorInt private val linkColor: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        MartinRouter.open(owner.context, AgreementUrls.userAgreement())
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        // Turning off the default underline leaves color as the only thing that marks the link.
        ds.isUnderlineText = false
    }
}
