// Stand-in for the Umeng share SDK's ShareAction (no registry serves the SDK): it keeps what is to be
// shared and the chosen platform; share() only marks the action as shared, as no WeChat is here.
package com.umeng.socialize

import android.app.Activity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class ShareAction(val activity: Activity) {
    val shareContent = ShareContent()

    var platform: SHARE_MEDIA? = null
        private set

    var isShared = false
        private set

    fun withText(text: String): ShareAction {
        shareContent.mText = text
        return this
    }

    fun withMedia(image: UMImage): ShareAction {
        shareContent.mMedia = image
        return this
    }

    fun setPlatform(platform: SHARE_MEDIA): ShareAction {
        this.platform = platform
        return this
    }

    fun share() {
        isShared = true
    }
}

class ShareContent {
    var mText: String = ""
    var mMedia: Any? = null
}
