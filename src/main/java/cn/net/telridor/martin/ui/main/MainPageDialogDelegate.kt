/*
 * Drives the dialogs shown over the main screen from the activity's lifecycle. On ON_CREATE it
 * schedules an event ad check one second after the activity is resumed, observes
 * MainPageDialogsViewModel for token info and event ad groups, and on each AppNeedClipboard event
 * decodes the clipboard and asks the view model for that token's info. Results arriving through
 * the observers go to MainPageDialogQueue as a block that shows the dialog only while the activity
 * is resumed and returns whether it did.
 */
package cn.net.telridor.martin.ui.main

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.main.dialog.MainPageDialogCallback
import app.main.dialog.MainPageDialogsViewModel
import app.main.dialog.TokenDialogListener
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAdGroup
import cn.briletia.gumpert.common.event.AppNeedClipboard
import cn.net.telridor.martin.model.beans.TokenInfo
import cn.net.telridor.martin.ui.main.dialog.AdDialog
import cn.net.telridor.martin.ui.main.dialog.MainPageDialogQueue
import cn.net.telridor.martin.utils.ClipBoardUtil
import cn.net.telridor.martin.widget.dialog.AppTokenDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import lib.ad.helper.MainPageAdHelper

class MainPageDialogDelegate(val activity: AppCompatActivity): LifecycleObserver {

    /**
     * Public field holding the latest clipboard result; it is overwritten on every
     * AppNeedClipboard event.
     */
    @JvmField
    var decryptResult: ClipBoardUtil.TokenDecryptResult? = null
    /**
     * Created lazily and scoped to the activity, so any other code in the same activity asking for
     * this type gets the same instance.
     */
    private val viewModel by activity.viewModels<MainPageDialogsViewModel>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onActivityCreate() {
        // launchWhenResumed suspends the block while the activity is not resumed, so the
        // one-second delay and the ad check only go on once it is resumed.
        activity.lifecycleScope.launchWhenResumed {
            delay(1000L)
            MainPageAdHelper.tryShowEventAd(activity, MainPageDialogCallback(this@MainPageDialogDelegate))
        }

        viewModel.tokenInfo.observe(activity) { showTokenDialog(it) }
        viewModel.keywordSearchResult.observe(activity) { }
        viewModel.eventAdGroup.observe(activity) { showEventAdDialog(it) }

        // Back in the foreground, a token on the clipboard is looked up and shown as a dialog.
        LiveEventBus.get(AppNeedClipboard::class.java).observe(activity) {
            decryptResult = ClipBoardUtil.decrypt(activity)
            // When decrypt returns null, no token info is requested.
            decryptResult?.let { viewModel.requestTokenInfo(it.token) }
        }
    }

    /**
     * Returns true only if the dialog was shown, and false when the activity is not resumed at the
     * moment the queue runs the block.
     */
    private fun showTokenDialog(token: TokenInfo) = MainPageDialogQueue.tryShowDialog(MainPageDialogQueue.DialogType.EVENT) {
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val dialog = AppTokenDialog()
            dialog.setTokenInfo(token, TokenDialogListener(this@MainPageDialogDelegate, dialog))
            dialog.show(activity.supportFragmentManager, "token_dialog")
            true
        } else {
            false
        }
    }

    private fun showEventAdDialog(group: SatelLinkAdGroup) {
        // An empty group produces no dialog and nothing is handed to the queue.
        if (!group.isEmpty()) {
            MainPageDialogQueue.tryShowDialog(MainPageDialogQueue.DialogType.EVENT) {
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val dialog = AdDialog()
                    dialog.setData(group)
                    dialog.show(activity.supportFragmentManager, "EVENT_DIALOG")

                    // Lets the queue know the ad dialog has closed; the listener is set after
                    // show.
                    dialog.setOnDismissListener {
                        MainPageDialogQueue.notifyDismiss()
                    }

                    true
                } else{
                    false
                }
            }
        }
    }

}
