/*
 * Shows toasts on the main thread while reusing one tracked toast. A call made while a toast is
 * tracked only replaces its text. An AppScope coroutine stops tracking the toast once the
 * estimated display time for its duration has passed.
 */
package app.toast

import android.content.Context
import android.widget.Toast

import androidx.annotation.MainThread

import lib.common.coroutine.AppScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ToastUtils {

    /**
     * Millisecond waits matched to Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
     */
    const val SHORT_DURATION = 2000L
    const val LONG_DURATION = 3500L

    private var currentToast: Toast? = null

    @MainThread
    fun showToast(context: Context, content: String) {
        this.showToastWithDuration(context, content, Toast.LENGTH_SHORT)
    }

    @MainThread
    fun showToastWithDuration(context: Context, content: String, duration: Int) {
        val toast = currentToast

        if (toast == null) {
            currentToast = Toast.makeText(context, content, duration)
            currentToast!!.show()
            AppScope.launch {
                val time = when (duration) {
                    Toast.LENGTH_SHORT -> SHORT_DURATION
                    Toast.LENGTH_LONG -> LONG_DURATION
                    else -> 0L
                }
                delay(time)
                currentToast = null
            }
        } else {
            toast.setText(content)
        }
    }
}
