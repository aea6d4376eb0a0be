/*
 * Checks ShareDialog with actions built by ShareActionFactory: each button's callback, the chosen
 * platform, the image preview, and that a dialog restored with a recreated activity does not stay.
 * show builds a fresh FragmentActivity and wraps a WebShareContent into a ShareAction. It then
 * shows the dialog under ShareDialogHelper.TAG and idles the looper so the dialog's view exists.
 * Calls records callback names in order, and the tests compare that record as a list.
 */
package cn.net.telridor.martin

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import base.component.app.biz.share.ShareActionFactory
import base.component.app.biz.share.ShareDialogHelper
import cn.briletia.gumpert.umeng.dialog.ShareDialog
import cn.net.telridor.martin.model.beans.WebShareContent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import cn.briletia.gumpert.umeng.R as UmengR

@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {
    @get:Rule val closesScreens = ClosesScreens()
    private val url = System.getProperty("martin.api.url") + "h5/mall"

    /**
     * Each callback is recorded as a short name so that both order and count can be asserted.
     */
    private class Calls : ShareDialog.ShareCallback {
        val made = mutableListOf<String>()
        override fun onWeixinShare() { made += "friend" }
        override fun onWeixinCircleShare() { made += "circle" }
        override fun onShown() { made += "shown" }
        override fun onClose() { made += "close" }
    }

    private fun show(image: String, calls: Calls = Calls()): Pair<ShareAction, ShareDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val action = ShareActionFactory.create(activity, WebShareContent("Mall", "", url, image))
        val dialog = ShareDialog(action).setCallback(calls)
        dialog.show(activity.supportFragmentManager, ShareDialogHelper.TAG)
        // Idling runs the pending fragment transaction; until then the dialog has no view for
        // requireView to return.
        shadowOf(Looper.getMainLooper()).idle()
        return action to dialog
    }

    @Test
    fun eachButtonSharesToItsPlatformOrClosesThenDismisses() {
        for ((id, platform, call) in listOf(
            Triple(UmengR.id.wx_friends_container, SHARE_MEDIA.WEIXIN, "friend"),
            Triple(UmengR.id.wx_circle_container, SHARE_MEDIA.WEIXIN_CIRCLE, "circle"),
            Triple(UmengR.id.iv_close, null, "close")
        )) {
            val calls = Calls()
            val (action, dialog) = show("", calls)
            // onShown fires once on display, before any click.
            assertEquals(listOf("shown"), calls.made)
            dialog.requireView().findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("shown", call), calls.made)
            // The close button leaves the platform null and shares nothing, while each WeChat
            // button sets its platform and shares.
            assertEquals(platform, action.platform)
            assertEquals(platform != null, action.isShared)
            // Every button also dismisses the dialog.
            assertFalse(dialog.isAdded)
        }
    }

    @Test
    fun previewShowsOnlyForAnImageShare() {
        val (plain, plainDialog) = show("")
        // With no image, the share text is the title and the URL joined by a newline.
        assertEquals("Mall\n$url", plain.shareContent.mText)
        assertEquals(View.GONE, plainDialog.requireView().findViewById<View>(UmengR.id.iv_share_image).visibility)
        // An image URL makes the preview visible.
        val imageDialog = show(System.getProperty("martin.api.url") + "h5/logo.png").second
        assertEquals(View.VISIBLE, imageDialog.requireView().findViewById<View>(UmengR.id.iv_share_image).visibility)
    }

    @Test
    fun aDialogRebuiltAfterRotationCloses() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ShareDialogHelper.show(ShareActionFactory.create(screen.get(), WebShareContent("Mall", "", url, "")), screen.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity, restoring its fragments; the restored
        // dialog must be gone once the looper is idle.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag(ShareDialogHelper.TAG))
    }
}
