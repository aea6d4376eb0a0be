/*
 * Writes debug-level log lines under one tag.
 */
package app.logging

import android.util.Log
import app.log.Logger

/**
 * The app's logger: writes the text, followed by any arguments, to logcat.
 */
object LogUtils : Logger {
    private const val TAG = "Martin"

    override fun log(text: String, vararg args: Any?) {
        // Arguments follow the text, separated by spaces: log("a", 1, null) writes a 1 null.
        Log.d(TAG, if (args.isEmpty()) text else text + " " + args.joinToString(" "))
    }
}
