package app.ad.banner

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class VideoStateListener(
    val controller: StandardVideoController,
    val videoView: VideoView,
) :
    BaseVideoView.SimpleOnStateChangeListener() {

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        // Only a completed video copies its play and player states into the controller; other
        // states leave it unchanged.
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            controller.setPlayState(videoView.currentPlayState)
            controller.setPlayerState(videoView.currentPlayerState)
        }
    }

}
