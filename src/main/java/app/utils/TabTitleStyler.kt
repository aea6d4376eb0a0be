/*
 * Switches a tab title between the selected and the normal style.
 */
package app.utils

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

/**
 * A selected tab's title is bold and larger.
 */
object TabTitleStyler {
    /**
     * Sizes are in sp, so both follow the user's font scale; a selected title is 2 sp larger.
     */
    private const val SELECTED_SP = 17f
    private const val NORMAL_SP = 15f

    fun select(title: TextView) {
        title.typeface = Typeface.DEFAULT_BOLD
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, SELECTED_SP)
    }

    fun deselect(title: TextView) {
        title.typeface = Typeface.DEFAULT
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, NORMAL_SP)
    }
}
