/*
 * Builds a picture ad's view in code and wires its exposure and click reporting through
 * AdExposureTracker.
 */
package cn.briletia.gumpert.advertisment.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.lib.ad.track.AdExposureTracker
import app.lib.common.view.image.loadImage
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAd
import cn.briletia.gumpert.common.widgets.CoordinateImageView

/**
 * Builds the view of a picture ad: its image over its title. The exposure is reported when the
 * view is built; a click reports the touch points with it.
 */
object FeedAdViewFactory {
    fun getAdView(parent: ViewGroup, ad: SatelLinkAd): View {
        val context = parent.context
        val imageView = CoordinateImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // 160 dp in pixels: at density 3 the image is 480 px high.
        val height = (160 * context.resources.displayMetrics.density).toInt()
        imageView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        imageView.loadImage(ad.image_url)
        val title = TextView(context)
        title.text = ad.title
        val view = LinearLayout(context)
        view.orientation = LinearLayout.VERTICAL
        view.addView(imageView)
        view.addView(title)
        // Reported when the view is built, before it is on screen.
        AdExposureTracker.reportExposure(view, ad)
        view.setOnClickListener {
            // The points must be set before the click is reported, since the report logs them;
            // they are the image view's own Point objects, which its later touches keep changing.
            ad.setPoint(imageView.downPoint, imageView.upPoint)
            AdExposureTracker.reportClick(view)
        }
        return view
    }
}
