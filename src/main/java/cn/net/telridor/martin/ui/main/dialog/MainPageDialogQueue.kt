/*
 * Serializes the main page's dialogs through one process-wide queue. Callers bracket each request
 * with begin and end, and must call notifyDismiss when a shown dialog goes away, or the queue
 * stays blocked.
 */
package cn.net.telridor.martin.ui.main.dialog

/**
 * Shows the main page's dialogs one at a time. While a request that may bring a dialog is running
 * (begin ... end) the queue holds; then the dialogs waiting are shown in turn, each after the one
 * before is dismissed.
 */
object MainPageDialogQueue {

    enum class DialogType { EVENT }

    private class Pending(val type: DialogType, val show: () -> Boolean)

    private val pending = ArrayDeque<Pending>()
    /**
     * Example: two begins and one end leave 1, so queued dialogs keep waiting; end never takes it
     * below zero.
     */
    private var runningRequests = 0
    private var showing = false

    fun begin() {
        runningRequests++
    }

    fun end() {
        if (runningRequests > 0) runningRequests--
        showNext()
    }

    /**
     * Queues a dialog; show() returns whether the dialog was shown. A dialog that could not be
     * shown is dropped.
     */
    fun tryShowDialog(type: DialogType, show: () -> Boolean) {
        pending.addLast(Pending(type, show))
        showNext()
    }

    fun notifyDismiss() {
        showing = false
        showNext()
    }

    private fun showNext() {
        while (!showing && runningRequests == 0 && pending.isNotEmpty()) {
            // A show that returns false leaves showing false, so the loop moves on to the next
            // dialog.
            showing = pending.removeFirst().show()
        }
    }
}
