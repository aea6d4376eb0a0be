// Stand-in for the Umeng share SDK's platforms (no registry serves the SDK): the two the app uses.
package com.umeng.socialize.bean

enum class SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
