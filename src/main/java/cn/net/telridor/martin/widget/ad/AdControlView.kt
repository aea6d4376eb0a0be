/*
 * Supplies a control layer for the video player: a frame with three text labels over the video.
 * The player attaches its ControlWrapper, which the mute label toggles. A tap on the frame or on
 * the skip label goes to Listener.onControlHide. The player's setProgress is forwarded both raw
 * and as a percentage. The play, player, lock and visibility callbacks do nothing.
 */
package cn.net.telridor.martin.widget.ad

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

/**
 * The controls over a video ad: the ad tip, a skip button and a mute switch. A tap on the video
 * hides the controls (see Listener); progress and mute changes go to their listeners.
 */
class AdControlView(context: Context) : FrameLayout(context), IControlComponent {

    interface Listener {
        fun onControlHide()
        fun onProgressUpdate(progress: Int)
    }

    private var controlWrapper: ControlWrapper? = null
    private var listener: Listener? = null
    private var progressListener: ((Int, Int) -> Unit)? = null
    private var volumeListener: ((Boolean) -> Unit)? = null
    /**
     * label() builds and adds the labels in declaration order, so these fields must stay above
     * init, which sets their click listeners.
     */
    private val tip = label("广告", Gravity.TOP or Gravity.START)
    private val skip = label("跳过", Gravity.TOP or Gravity.END)
    private val mute = label("静音", Gravity.BOTTOM or Gravity.END)

    init {
        setOnClickListener { listener?.onControlHide() }
        skip.setOnClickListener { listener?.onControlHide() }
        mute.setOnClickListener {
            // Does nothing until attach has supplied a wrapper.
            val wrapper = controlWrapper ?: return@setOnClickListener
            wrapper.isMute = !wrapper.isMute
            // The label shows the action the next tap takes, and the listener receives the new
            // mute state.
            mute.text = if (wrapper.isMute) "取消静音" else "静音"
            volumeListener?.invoke(wrapper.isMute)
        }
    }

    private fun label(text: String, gravity: Int) = TextView(context).also {
        it.text = text
        it.setPadding(16, 8, 16, 8)
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity))
    }

    fun hide() {
        // Hides the whole layer, labels included.
        visibility = View.GONE
    }

    fun setTipState(visibility: Int) {
        tip.visibility = visibility
    }

    fun setSkipState(visibility: Int) {
        skip.visibility = visibility
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setProgressListener(listener: (duration: Int, position: Int) -> Unit) {
        progressListener = listener
    }

    fun setVolumeListener(listener: (isMute: Boolean) -> Unit) {
        volumeListener = listener
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {
        progressListener?.invoke(duration, position)
        // Example: position 15000 of duration 60000 gives 25; a zero duration is skipped, which
        // avoids division by zero.
        if (duration > 0) listener?.onProgressUpdate(position * 100 / duration)
    }

    override fun onLockStateChanged(isLocked: Boolean) {}
}
