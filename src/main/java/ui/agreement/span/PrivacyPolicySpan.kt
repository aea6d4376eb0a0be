/*
 * Clickable span that, when tapped, passes the owning dialog's context and the privacy policy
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

class PrivacyPolicySpan(
    private val owner: UserAgreementDialog,
    @ColorInt private val linkColor: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        MartinRouter.open(owner.context, AgreementUrls.privacyPolicy())
    }

    override fun updateDrawState(ds: TextPaint) {
        // The color replaces the text's normal paint color, so the link stands out from the
        // surrounding text.
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
