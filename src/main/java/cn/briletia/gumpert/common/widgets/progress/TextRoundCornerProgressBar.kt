/*
 * Adds a label to the base bar, drawn after it from the progressRect and trackRect that the base
 * onDraw just computed. displayedText picks the custom text or a percentage. onDraw measures that
 * text and places it inside or beside the fill, and desiredContentHeight grows the bar to fit the
 * font. Its SavedState wraps the base bar's and stores the text settings.
 */
package cn.briletia.gumpert.common.widgets.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import androidx.annotation.ColorInt
import kotlin.math.ceil
import kotlin.math.roundToInt

import ui.progress.TextProgressBarStateCreator

/**
 * A [BaseRoundCornerProgressBar] that writes a text at the end of the progress: inside it when the
 * text fits there, beside it otherwise. The text is [progressText], or the percentage when unset.
 */
open class TextRoundCornerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseRoundCornerProgressBar(context, attrs) {

    /**
     * Size and color are applied on every use, because desiredContentHeight also sets this paint's
     * size.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Text to show; null shows the rounded percentage, e.g. "42%". */
    var progressText: String? = null
        set(value) {
            field = value
            invalidate()
        }

    /** Text size, in pixels. */
    var textSize: Float = dp(12).toFloat()
        set(value) {
            field = value.coerceAtLeast(0f)
            // Text size feeds desiredContentHeight, so a new layout is needed.
            requestLayout()
            invalidate()
        }

    @ColorInt
    var textColor: Int = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            invalidate()
        }

    /** Space between the text and the end of the progress, in pixels. */
    var textMargin: Int = dp(8)
        set(value) {
            field = value.coerceAtLeast(0)
            invalidate()
        }

    /** The text that is drawn. */
    val displayedText: String
        get() = progressText ?: "${if (max > 0f) (progress * 100f / max).roundToInt() else 0}%"

    /**
     * The taller of the base 16dp and the font's line height plus the fill inset on both sides:
     * ascent -11 and descent 3 with padding 2 give 14 + 4 = 18px.
     */
    override val desiredContentHeight: Int
        get() {
            textPaint.textSize = textSize
            val metrics = textPaint.fontMetrics
            return maxOf(super.desiredContentHeight, ceil(metrics.descent - metrics.ascent).toInt() + 2 * progressPadding)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // There is nothing to place the text against when the base draw left the track empty.
        if (trackRect.width() <= 0f || trackRect.height() <= 0f) return
        val text = displayedText
        // An empty progressText draws nothing; it is not replaced by the percentage.
        if (text.isEmpty()) return
        textPaint.textSize = textSize
        textPaint.color = textColor
        val textWidth = textPaint.measureText(text)
        // The text fits when the fill is at least the text width plus a margin on each side: 100px
        // of fill holds 30px of text with 8px margins, which needs 46px.
        val fitsInside = progressRect.width() >= textWidth + 2 * textMargin
        val x = if (isReverse) {
            // Mirrors the forward case: the text hugs the fill's left end and is clamped to stay a
            // margin inside the track's left edge.
            val start = if (fitsInside) progressRect.left + textMargin else progressRect.left - textMargin - textWidth
            start.coerceAtLeast(trackRect.left + textMargin)
        } else {
            // Inside the fill, the text ends a margin before the fill's end; outside it, the text
            // starts a margin after the fill's end. The clamp keeps the text a margin short of the
            // track's right end, so on a nearly full bar a text that does not fit moves back over
            // the fill.
            val start = if (fitsInside) progressRect.right - textMargin - textWidth else progressRect.right + textMargin
            start.coerceAtMost(trackRect.right - textMargin - textWidth)
        }
        val metrics = textPaint.fontMetrics
        // Centers the text box on the track: ascent -11 and descent 3 put the baseline 4px below
        // centerY.
        val baseline = trackRect.centerY() - (metrics.ascent + metrics.descent) / 2f
        canvas.drawText(text, x, baseline, textPaint)
    }

    public override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).also {
            it.progressText = progressText
            it.textSize = textSize
            it.textColor = textColor
            it.textMargin = textMargin
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // The setters run here, so the restored text size triggers a layout pass.
        progressText = state.progressText
        textSize = state.textSize
        textColor = state.textColor
        textMargin = state.textMargin
    }

    /** State of a [TextRoundCornerProgressBar]; its super state is the base bar's state. */
    class SavedState : android.view.View.BaseSavedState {
        /**
         * Nullable; writeString and readString round-trip null, which keeps the percentage mode.
         */
        var progressText: String? = null
        var textSize = 0f
        var textColor = 0
        var textMargin = 0

        constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE)

        constructor(parcel: Parcel) : this(parcel, null)

        /**
         * Reads the base bar's SavedState first, then the text, size, color and margin in the
         * order they were written.
         */
        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel.readSuperState(loader)) {
            progressText = parcel.readString()
            textSize = parcel.readFloat()
            textColor = parcel.readInt()
            textMargin = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSuperState(this, flags)
            out.writeString(progressText)
            out.writeFloat(textSize)
            out.writeInt(textColor)
            out.writeInt(textMargin)
        }

        companion object {
            /**
             * Static CREATOR used to unparcel this state.
             */
            @JvmField
            val CREATOR = TextProgressBarStateCreator()
        }
    }
}
