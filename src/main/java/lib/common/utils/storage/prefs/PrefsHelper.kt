/*
 * Every call opens the same private preferences file from the given context.
 */
package lib.common.utils.storage.prefs

import android.content.Context

/**
 * Reads and writes the app's shared preferences; the default value's type picks the stored type.
 */
object PrefsHelper {
    private const val PREFS_NAME = "martin_prefs"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(context: Context, key: String, default: T): T {
        val prefs = prefs(context)
        // The default's runtime type picks the getter, e.g. 0 reads an Int and 0L a Long; a null
        // or String default reads a string, and a key stored under another type makes the getter
        // throw ClassCastException.
        return when (default) {
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default as String?)
        } as T
    }

    fun putValue(context: Context, key: String, value: Any) {
        val editor = prefs(context).edit()
        // Any type other than Int, Long, Boolean and Float is stored as its toString text.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory at once and writes to disk in the background, so a following
        // getValue already sees the value.
        editor.apply()
    }
}
