/*
 * Reads the first clipboard item's text, trims it and wraps it as a token. It returns null when
 * the clip is absent or empty, or holds only whitespace.
 */
package cn.net.telridor.martin.utils

import android.content.ClipboardManager
import android.content.Context

/**
 * Reads an app token from the clipboard: its text, as it is, is the token.
 */
object ClipBoardUtil {

    data class TokenDecryptResult(val token: String)

    /** Null when the clipboard holds no text. */
    fun decrypt(context: Context): TokenDecryptResult? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()?.trim()
        return if (text.isNullOrEmpty()) null else TokenDecryptResult(text)
    }
}
