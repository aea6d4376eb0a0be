/*
 * Handles the control-view callbacks for one video ad. Hiding the control pauses a playing video
 * and reports both a click and an ad event; progress updates are ignored.
 */
package app.ad.banner

import app.lib.ad.track.AdEventTracker
import app.lib.ad.track.AdExposureTracker
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAd
import cn.net.telridor.martin.widget.ad.AdControlView
import xyz.doikki.videoplayer.player.VideoView

class AdPlayListener(
    private val adControlView: AdControlView,
    private val videoView: VideoView,
    private val satelLinkAd: SatelLinkAd,
) : AdControlView.Listener {

    override fun onControlHide() {
        adControlView.hide()
        // Reports go out only if the video was playing, so hiding over a paused video reports
        // nothing.
        if (videoView.isPlaying) {
            videoView.pause()
            AdExposureTracker.reportClick(videoView)
            AdEventTracker.report(satelLinkAd, 8)
        }
    }

    override fun onProgressUpdate(progress: Int) {}

}
