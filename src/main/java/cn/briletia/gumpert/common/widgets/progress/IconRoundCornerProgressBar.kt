/*
 * Adds a square icon area in front of the base bar's track. computeTrackBounds pushes the track
 * right by iconAreaWidth, and desiredContentHeight makes the wrap_content height equal to that
 * width. onDraw paints the icon background before the base bar and the icon after it, so the track
 * sits between them. The icon comes from either a resource or a bitmap, and each setter clears the
 * other. Only the resource survives saved state, in a SavedState that wraps the base bar's.
 */
package cn.briletia.gumpert.common.widgets.progress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import ui.progress.IconProgressBarStateCreator

/**
 * A [BaseRoundCornerProgressBar] with an icon area at its start (left), in front of the track.
 * The icon is [iconSize] square, surrounded by [iconPadding] on the [iconBackgroundColor] area.
 */
open class IconRoundCornerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseRoundCornerProgressBar(context, attrs) {

    /**
     * This class keeps its own paint because the base class's paint is private.
     */
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val iconArea = RectF()
    /**
     * The drawable that is actually drawn, built from iconRes or bitmap by their setters.
     */
    private var icon: Drawable? = null
    private var iconRes = 0
    private var bitmap: Bitmap? = null

    /** Drawable resource of the icon, 0 for none; setting it replaces [iconBitmap]. */
    @get:DrawableRes
    var iconResource: Int
        get() = iconRes
        set(@DrawableRes value) {
            iconRes = value
            bitmap = null
            // Loaded once when set; a resource of 0 clears the icon.
            icon = if (value != 0) ContextCompat.getDrawable(context, value) else null
            invalidate()
        }

    /** Bitmap of the icon; setting it clears [iconResource]. Bitmaps are not kept in the saved state. */
    var iconBitmap: Bitmap?
        get() = bitmap
        set(value) {
            bitmap = value
            iconRes = 0
            // Wrapped with resources so the bitmap is scaled for the screen density; null clears
            // the icon.
            icon = value?.let { BitmapDrawable(resources, it) }
            invalidate()
        }

    /** Width and height of the icon, in pixels. */
    var iconSize: Int = dp(20)
        set(value) {
            field = value.coerceAtLeast(0)
            // A new layout is needed because desiredContentHeight equals the icon area width.
            requestLayout()
            invalidate()
        }

    /** Space around the icon inside its area, in pixels. */
    var iconPadding: Int = dp(4)
        set(value) {
            field = value.coerceAtLeast(0)
            requestLayout()
            invalidate()
        }

    @ColorInt
    var iconBackgroundColor: Int = 0xFF9E9E9E.toInt()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Full width of the icon area: a 20px icon with 4px padding gives 28px.
     */
    private val iconAreaWidth: Int
        get() = iconSize + 2 * iconPadding

    /**
     * Gives a square icon area for wrap_content; the base 16dp is not considered.
     */
    override val desiredContentHeight: Int
        get() = iconAreaWidth

    /** The track starts right after the icon area. */
    override fun computeTrackBounds(content: RectF, out: RectF) {
        out.set(content)
        // Clamped so that a view narrower than the icon area gets a zero-width track, which makes
        // the base onDraw skip all fills.
        out.left = (content.left + iconAreaWidth).coerceAtMost(content.right)
    }

    override fun onDraw(canvas: Canvas) {
        // The same content bounds the base onDraw computes, needed here before super runs.
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // The icon area extends radius past the track start but never beyond the content: a 28px
        // area plus an 8px radius spans 36px.
        if (right > left && bottom > top) {
            // Runs under the track's rounded start, so icon area and track look joined.
            iconArea.set(left, top, (left + iconAreaWidth + radius).coerceAtMost(right), bottom)
            val r = radius.toFloat()
            iconPaint.color = iconBackgroundColor
            canvas.drawRoundRect(iconArea, r, r, iconPaint)
        }
        // The base bar draws after the icon background, so the track covers the background's
        // rounded right end.
        super.onDraw(canvas)
        // Without an icon, the background and the track are still drawn.
        val drawable = icon ?: return
        if (right <= left || bottom <= top) return
        // The icon is inset by iconPadding from the content's left edge, matching iconAreaWidth.
        val iconLeft = (left + iconPadding).toInt()
        // Centered vertically and truncated to whole pixels: content from 0 to 40 with a 20px icon
        // gives a top of 10.
        val iconTop = ((top + bottom - iconSize) / 2f).toInt()
        drawable.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize)
        drawable.draw(canvas)
    }

    /**
     * The base state is saved first and becomes the super state of this one.
     */
    public override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).also {
            it.iconResource = iconResource
            it.iconSize = iconSize
            it.iconPadding = iconPadding
            it.iconBackgroundColor = iconBackgroundColor
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // Passes the base bar's SavedState on, which restores progress and style before the icon
        // fields.
        super.onRestoreInstanceState(state.superState)
        // A bitmap icon is not saved: keep the current one unless a resource was saved.
        if (state.iconResource != 0) iconResource = state.iconResource
        // The setters run here, so a layout pass and a redraw are requested.
        iconSize = state.iconSize
        iconPadding = state.iconPadding
        iconBackgroundColor = state.iconBackgroundColor
    }

    /** State of an [IconRoundCornerProgressBar]; its super state is the base bar's state. */
    class SavedState : android.view.View.BaseSavedState {
        /**
         * Parcel order after the super state is resource, size, padding, then background color.
         */
        var iconResource = 0
        var iconSize = 0
        var iconPadding = 0
        var iconBackgroundColor = 0

        /**
         * A null super state becomes EMPTY_STATE, as in the base state.
         */
        constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE)

        constructor(parcel: Parcel) : this(parcel, null)

        /**
         * The super state here is the base bar's SavedState, read with readSuperState's class
         * loader fallback.
         */
        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel.readSuperState(loader)) {
            iconResource = parcel.readInt()
            iconSize = parcel.readInt()
            iconPadding = parcel.readInt()
            iconBackgroundColor = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Written before the icon fields to match the reading order.
            out.writeSuperState(this, flags)
            out.writeInt(iconResource)
            out.writeInt(iconSize)
            out.writeInt(iconPadding)
            out.writeInt(iconBackgroundColor)
        }

        companion object {
            /**
             * Static CREATOR used by the platform to unparcel this state.
             */
            @JvmField
            val CREATOR = IconProgressBarStateCreator()
        }
    }
}
