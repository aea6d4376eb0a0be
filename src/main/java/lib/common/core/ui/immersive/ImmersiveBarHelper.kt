/*
 * Both start at 0 until assigned; BannerLoader reads bannerHeight when it sizes its pager.
 */
package lib.common.core.ui.immersive

/**
 * Sizes (in dp) of the banner shown under the immersive status bar.
 */
object ImmersiveBarHelper {
    var bannerHeight: Int = 0
    var bannerMargin: Int = 0
}
