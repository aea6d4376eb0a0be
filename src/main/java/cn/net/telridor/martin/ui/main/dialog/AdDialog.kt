/*
 * Shows the first ad of a group in a full-screen translucent dialog. The group and dismiss
 * listener live only in fields, so setData must be called on this instance before it is shown.
 * Exposure is reported when the view is built; a click records the touch points, reports the
 * click, opens the target and closes the dialog.
 */
package cn.net.telridor.martin.ui.main.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.lib.ad.track.AdExposureTracker
import app.lib.common.view.image.loadImage
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAdGroup
import cn.briletia.gumpert.common.widgets.CoordinateImageView
import cn.net.telridor.martin.R
import cn.net.telridor.martin.utils.MartinRouter

/**
 * The main page's event ad: the group's first ad; a click is reported and opens the ad's target.
 */
class AdDialog : DialogFragment() {
    private var group: SatelLinkAdGroup? = null
    private var onDismiss: (() -> Unit)? = null

    fun setData(group: SatelLinkAdGroup) {
        this.group = group
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Translucent, title-less theme, so only the ad layout shows over the page.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_ad, container, false)
        val ad = group?.firstOrNull()
        val image = view.findViewById<CoordinateImageView>(R.id.iv_ad_image)
        // With no group, or an empty one, the image stays blank and has no click action, leaving
        // only the close button.
        if (ad != null) {
            image.loadImage(ad.image_url)
            AdExposureTracker.reportExposure(image, ad)
            image.setOnClickListener {
                // The tap's down and up points are stored on the ad before the click is reported.
                ad.setPoint(image.downPoint, image.upPoint)
                AdExposureTracker.reportClick(image)
                MartinRouter.open(requireContext(), ad.target_url)
                dismiss()
            }
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, whether by the close button, an ad click or back, ends here and calls
        // the listener.
        onDismiss?.invoke()
    }
}
