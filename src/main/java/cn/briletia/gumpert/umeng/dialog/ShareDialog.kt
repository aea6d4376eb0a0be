/*
 * A translucent full-screen dialog that offers two share targets and a close button for a
 * ShareAction passed in when it is built. When the view is built, it previews the share's image if
 * the content's media is a UMImage, then reports onShown. Each target button sets its SHARE_MEDIA
 * platform on the ShareAction, shares, notifies the optional ShareCallback and dismisses. Call
 * setCallback before the view is created, or onShown is not delivered.
 */
package cn.briletia.gumpert.umeng.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import cn.briletia.gumpert.umeng.R

import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import app.lib.common.view.image.loadImage

class ShareDialog(private val shareAction : ShareAction? = null) : DialogFragment(){
    private var callback : ShareCallback? = null

    /**
     * Returns this so the call can be chained onto the constructor. The callback is held only in
     * memory.
     */
    fun setCallback(callback: ShareCallback) : ShareDialog{
        this.callback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
        // Rebuilt after rotation or process restore, the dialog has lost its ShareAction and closes.
        if (shareAction == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val window = dialog.window!!
        val lp = window.attributes
        // 0.8 darkens most of the screen behind the dialog; 0 would leave it undimmed and 1 would
        // make it fully black.
        lp.dimAmount = 0.8f
        window.attributes = lp
        // Outside taps don't close it, so the buttons or the back key are the ways out.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_share, container)
        bindClickListeners(view)
        // Fires on every view creation, so onShown can repeat if the view is rebuilt.
        callback?.onShown()
        return view
    }

    private fun bindClickListeners(view: View) {
        view.findViewById<View>(R.id.wx_friends_container).setOnClickListener { v ->
            onWeixinClick(v)
        }
        view.findViewById<View>(R.id.wx_circle_container).setOnClickListener { v ->
            onWeixinCircleClick(
                v
            )
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { v -> onCloseClick(v) }

        val previewView =
            view.findViewById<ImageView>(R.id.iv_share_image)
        val media = shareAction?.shareContent?.mMedia

        // Other media types, or no media at all, leave the preview at its layout's default
        // visibility.
        if (media is UMImage) {
            when (media.imageStyle) {
                UMImage.URL_IMAGE -> previewView.loadImage(media.asUrlImage())
                UMImage.FILE_IMAGE -> previewView.loadImage(media.asFileImage())
                UMImage.RES_IMAGE -> previewView.loadImage(media.asBitmap())
                else -> {
                }
            }
            // Also shown for an unrecognized style, in which case the preview stays empty.
            previewView.visibility = View.VISIBLE
        }
    }

    private fun onWeixinClick(view: View) {
        // With a null shareAction nothing is shared, but the callback still fires and the dialog
        // closes.
        shareAction?.setPlatform(SHARE_MEDIA.WEIXIN)
        shareAction?.share()
        callback?.onWeixinShare()
        dismiss()
    }

    private fun onWeixinCircleClick(view: View) {
        shareAction?.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
        shareAction?.share()
        callback?.onWeixinCircleShare()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        callback?.onClose()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Receives the dialog's outcome; the two share methods fire right after share() returns.
     */
    interface ShareCallback {
        fun onWeixinShare()
        fun onWeixinCircleShare()
        fun onShown()
        fun onClose()
    }
}
