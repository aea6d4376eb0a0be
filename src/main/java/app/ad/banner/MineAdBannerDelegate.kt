/*
 * Binds satellite-link ads into banner pages, all sharing one layout. The view holder picks how
 * each ad is shown. The matching branch shows one of three areas (a web container for H5 ads, a
 * mixed image-and-text row, or a plain image) and hides the others, then sets the ad tip icon.
 * Each area reports an exposure to AdExposureTracker when it is bound and reports a click when it
 * is tapped.
 */
package app.ad.banner

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import banner.view.base.BannerViewHolder
import banner.view.base.BaseBannerAdapter
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAd
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAdStyle
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAdType
import cn.briletia.gumpert.common.widgets.CoordinateImageView
import cn.net.telridor.martin.R
import cn.net.telridor.martin.widget.RoundCoordinateImageView
import kotlinx.android.synthetic.main.item_view_mine_ad_banner.view.*
import app.lib.ad.track.AdExposureTracker
import lib.common.ad.web.WebViewProvider
import lib.common.base.ui.ext.hide
import app.lib.common.view.image.loadImage
import lib.common.base.ui.ext.show

/**
 * 我的banner
 */
class MineAdBannerDelegate :
    BaseBannerAdapter<SatelLinkAd>() {
    /**
     * Hands the ad straight to the holder, so the choice of which area to show stays in
     * AdBannerViewHolder.
     */
    override fun onBindViewHolder(
        holder: BannerViewHolder<SatelLinkAd>,
        data: SatelLinkAd,
        position: Int,
        pageCount: Int
    ) {
        holder.bind(data, position, pageCount)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        view: View,
        viewType: Int
    ): BannerViewHolder<SatelLinkAd> {
        return AdBannerViewHolder(view)
    }

    /**
     * Every viewType gets the same layout; the holder switches between areas inside it instead of
     * using separate view types.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_view_mine_ad_banner
    }


    inner class AdBannerViewHolder(view: View) : BannerViewHolder<SatelLinkAd>(view) {
        override fun bind(data: SatelLinkAd, position: Int, pageCount: Int) {
            // Branches are checked in order, so an ad whose ad_type is H5_SOURCE goes to the web
            // container whatever its ad_style is.
            when {
                data.ad_type == SatelLinkAdType.H5_SOURCE.value -> {
                    itemView.iv_ad_image.hide()
                    itemView.mix_container.hide()
                    itemView.webview_container.apply {
                        show()
                        loadWebView(this, data)
                    }
                }

                // These three styles share the mix container, which is filled the same way from
                // the ad's image, title, description and source mark.
                data.ad_style == SatelLinkAdStyle.BIG_PIC_TEXT.value || data.ad_style == SatelLinkAdStyle.MULTI_PIC_TEXT.value || data.ad_style == SatelLinkAdStyle.LEFT_IMAGE_RIGHT_TEXT.value -> {
                    itemView.iv_ad_image.hide()
                    itemView.mix_container.apply {
                        show()
                        bindMixContainer(this, data)
                    }
                    itemView.webview_container.hide()
                }

                data.ad_style == SatelLinkAdStyle.PURE_PIC.value -> {
                    itemView.iv_ad_image.apply {
                        show()
                        bindAdImage(this, data)
                    }
                    itemView.mix_container.hide()
                    itemView.webview_container.hide()
                }
            }

            // The tip icon shows only when is_show_icon equals 1; any other value, 0 included,
            // hides it.
            if (data.is_show_icon == 1) itemView.iv_ad_tip.show() else itemView.iv_ad_tip.hide()
        }

        private fun bindAdImage(
            view: CoordinateImageView,
            advertisement: SatelLinkAd
        ) {

            // Exposure is reported each time this branch binds the view, with the view and the ad
            // passed together.
            AdExposureTracker.reportExposure(view, advertisement)
            view.loadImage(advertisement.image_url)

            view.setOnClickListener {
                // The image view's touch-down and touch-up points are stored on the ad before the
                // click is reported.
                advertisement.setPoint(view.downPoint, view.upPoint)
                AdExposureTracker.reportClick(view)
            }
        }

        private fun bindMixContainer(
            mix_container: LinearLayout,
            ad: SatelLinkAd
        ) {
            val ivLeftImage =
                mix_container.findViewById<RoundCoordinateImageView>(R.id.iv_ad_left_image)
            val tvRightTitle = mix_container.findViewById<TextView>(R.id.tv_right_title)
            val tvRightContent = mix_container.findViewById<TextView>(R.id.tv_right_content)
            val tvAdSource = mix_container.findViewById<TextView>(R.id.tv_ad_source)
            AdExposureTracker.reportExposure(mix_container, ad)
            ivLeftImage.loadImage(ad.image_url)
            tvRightTitle.text = ad.title
            tvRightContent.text = ad.desc
            tvAdSource.text = ad.ad_source_mark
            // Only the click is reported here; unlike bindAdImage, no touch points are copied onto
            // the ad.
            mix_container.setOnClickListener {
                AdExposureTracker.reportClick(mix_container)
            }

        }

        private fun loadWebView(
            viewGroup: ViewGroup,
            ad: SatelLinkAd
        ) {
            // A new WebView is built on every bind of an H5 ad.
            val webView: WebView =
                WebViewProvider.forContext(viewGroup.context).build()
            webView.id = com.umeng.R.id.webView

            // Clearing the container first leaves only the newly built WebView in it, so a rebound
            // page does not stack WebViews.
            viewGroup.removeAllViews()
            viewGroup.addView(webView)
            AdExposureTracker.reportExposure(viewGroup, ad)


            webView.webViewClient = RouterWebViewClient(viewGroup)
            // The ad's h5_src is loaded as an inline UTF-8 HTML string with a null base URL, so
            // relative links in it have no page origin to resolve against.
            webView.loadDataWithBaseURL(null, ad.h5_src, "text/html", "UTF-8", null)
        }
    }
}
