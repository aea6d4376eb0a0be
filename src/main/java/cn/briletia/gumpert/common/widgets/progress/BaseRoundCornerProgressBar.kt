/*
 * Draws a rounded horizontal progress bar and keeps its settings across state saving. Every setter
 * clamps its value and invalidates. onDraw then recomputes contentRect, asks computeTrackBounds
 * for trackRect and uses computeFill to place the secondary fill and the main fill, leaving the
 * main fill in progressRect for subclasses to read after super.onDraw. Subclasses change the
 * height through desiredContentHeight, the track placement through computeTrackBounds and the
 * drawn values through drawnProgress and drawnSecondaryProgress. Saved state is a chain in which
 * each bar's SavedState wraps its parent's through writeSuperState and readSuperState, so
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package cn.briletia.gumpert.common.widgets.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import androidx.annotation.ColorInt

import ui.progress.BaseProgressBarStateCreator

/**
 * A horizontal bar with round corners: a background track, a secondary progress and a progress on
 * top of it, all filled from the start (or from the end when [isReverse]).
 *
 * Sizes are in pixels; progress values are clamped to `0..max`.
 */
open class BaseRoundCornerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Shared by the track and both fills; its color is set right before each drawRoundRect.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Scratch rect for the secondary fill, reused on every draw so onDraw does not allocate.
     */
    private val fillBounds = RectF()
    /**
     * Backing fields, always kept within 0..max; onRestoreInstanceState writes them directly so
     * overridable setters are bypassed.
     */
    private var progressValue = 0f
    private var secondaryProgressValue = 0f

    /** Bounds of the view inside its padding, updated on each draw. */
    protected val contentRect = RectF()

    /** Bounds of the background track, updated on each draw. */
    protected val trackRect = RectF()

    /** Bounds of the drawn progress (zero width at the fill origin when empty), updated on each draw. */
    protected val progressRect = RectF()

    /** Upper bound of [progress] and [secondaryProgress]; lowering it clamps both. */
    var max: Float = 100f
        set(value) {
            // A negative max becomes 0, after which computeFill uses a ratio of 0 for every value.
            field = value.coerceAtLeast(0f)
            // Lowering max clamps the stored values, and raising it again does not bring them
            // back: with progress 80 and max set to 50, progress becomes 50 and stays 50 if max
            // returns to 100.
            progressValue = progressValue.coerceIn(0f, field)
            secondaryProgressValue = secondaryProgressValue.coerceIn(0f, field)
            invalidate()
        }

    open var progress: Float
        get() = progressValue
        set(value) {
            // Out-of-range values are clamped, not rejected: with max 100, setting 150 stores 100
            // and setting -5 stores 0.
            progressValue = value.coerceIn(0f, max)
            invalidate()
        }

    open var secondaryProgress: Float
        get() = secondaryProgressValue
        set(value) {
            secondaryProgressValue = value.coerceIn(0f, max)
            invalidate()
        }

    /** Corner radius of the track, in pixels. */
    var radius: Int = dp(8)
        set(value) {
            // A negative radius becomes 0, which gives square corners; the radius does not affect
            // measurement, so only a redraw is requested.
            field = value.coerceAtLeast(0)
            invalidate()
        }

    /** Gap between the track's edge and the progress, in pixels. */
    var progressPadding: Int = 0
        set(value) {
            // The inset is applied by computeFill on the next draw.
            field = value.coerceAtLeast(0)
            invalidate()
        }

    @ColorInt
    var progressBackgroundColor: Int = 0xFFE0E0E0.toInt()
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    var progressColor: Int = 0xFF2196F3.toInt()
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    var secondaryProgressColor: Int = 0x802196F3.toInt()
        set(value) {
            field = value
            invalidate()
        }

    /** Fills from the end instead of the start. */
    var isReverse: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /** Progress value that is drawn; subclasses may draw an intermediate value. */
    protected open val drawnProgress: Float
        get() = progress

    /** Secondary progress value that is drawn; subclasses may draw an intermediate value. */
    protected open val drawnSecondaryProgress: Float
        get() = secondaryProgress

    /** Height of the content (without vertical padding) used for wrap_content. */
    protected open val desiredContentHeight: Int
        get() = dp(16)

    /** Places the track inside [content]; the default uses all of it. */
    protected open fun computeTrackBounds(content: RectF, out: RectF) {
        out.set(content)
    }

    /**
     * Width takes whatever the parent offers and falls back to suggestedMinimumWidth only when
     * unspecified. Height asks for desiredContentHeight plus vertical padding, capped by an
     * AT_MOST spec: 16dp at density 2 with 4px padding on each side requests 40px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(desiredContentHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Padding is reapplied on every draw, so a change of padding or size needs no other
        // bookkeeping.
        contentRect.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat()
        )
        computeTrackBounds(contentRect, trackRect)
        // A zero-size track draws nothing and leaves progressRect empty, and subclasses check for
        // that before using it.
        if (trackRect.width() <= 0f || trackRect.height() <= 0f) {
            progressRect.setEmpty()
            return
        }
        val r = radius.toFloat()
        paint.color = progressBackgroundColor
        canvas.drawRoundRect(trackRect, r, r, paint)

        // Fills are inset by progressPadding, so their corners shrink by the same amount to follow
        // the track's curve: radius 8 with padding 3 gives 5, and padding larger than the radius
        // gives square corners.
        val innerRadius = (radius - progressPadding).coerceAtLeast(0).toFloat()
        // The secondary fill is drawn first so the main progress is painted over it where they
        // overlap.
        computeFill(drawnSecondaryProgress, fillBounds)
        if (fillBounds.width() > 0f && fillBounds.height() > 0f) {
            paint.color = secondaryProgressColor
            canvas.drawRoundRect(fillBounds, innerRadius, innerRadius, paint)
        }
        // Written into the protected progressRect so subclasses can place content relative to the
        // drawn fill.
        computeFill(drawnProgress, progressRect)
        if (progressRect.width() > 0f && progressRect.height() > 0f) {
            paint.color = progressColor
            canvas.drawRoundRect(progressRect, innerRadius, innerRadius, paint)
        }
    }

    /** Sets [out] to the part of the inset track that [value] fills. */
    private fun computeFill(value: Float, out: RectF) {
        out.set(trackRect)
        out.inset(progressPadding.toFloat(), progressPadding.toFloat())
        // Padding larger than half the track leaves nothing to fill.
        if (out.width() <= 0f || out.height() <= 0f) {
            out.setEmpty()
            return
        }
        // The ratio is value/max clamped to 0..1, and 0 when max is 0. A 200px track with padding
        // 4 is 192px inside, so 25 of 100 fills 48px, starting at left+4 normally or ending at
        // right-4 when reversed.
        val ratio = if (max > 0f) (value / max).coerceIn(0f, 1f) else 0f
        val fill = out.width() * ratio
        if (isReverse) out.left = out.right - fill else out.right = out.left + fill
    }

    /**
     * Values are read through the getters, so a subclass override of progress decides what is
     * saved.
     */
    public override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).also {
            it.max = max
            it.progress = progress
            it.secondaryProgress = secondaryProgress
            it.radius = radius
            it.progressPadding = progressPadding
            it.progressBackgroundColor = progressBackgroundColor
            it.progressColor = progressColor
            it.secondaryProgressColor = secondaryProgressColor
            it.isReverse = isReverse
        }
    }

    /**
     * A state that is not this class's goes straight to View. max is restored before the progress
     * values because they are clamped to it.
     */
    public override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Backing values directly, so that a subclass's setters (e.g. animations) are not run.
        max = state.max
        progressValue = state.progress.coerceIn(0f, max)
        secondaryProgressValue = state.secondaryProgress.coerceIn(0f, max)
        // From here on the setters run, and each of them invalidates.
        radius = state.radius
        progressPadding = state.progressPadding
        progressBackgroundColor = state.progressBackgroundColor
        progressColor = state.progressColor
        secondaryProgressColor = state.secondaryProgressColor
        isReverse = state.isReverse
    }

    /** Converts dp to whole pixels. */
    protected fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * State of a [BaseRoundCornerProgressBar]. Like every bar's state, it writes its super state
     * itself and reads it with the given class loader (or the widget's own), so a nested bar state
     * unparcels on every API level; `BaseSavedState(Parcel, ClassLoader)` only exists from API 24.
     */
    class SavedState : View.BaseSavedState {
        // Plain holders filled by onSaveInstanceState or by the Parcel constructor; their order
        // below is the Parcel layout.
        var max = 0f
        var progress = 0f
        var secondaryProgress = 0f
        var radius = 0
        var progressPadding = 0
        var progressBackgroundColor = 0
        var progressColor = 0
        var secondaryProgressColor = 0
        var isReverse = false

        // A null super state is replaced by EMPTY_STATE, so the base constructor always receives
        // one.
        constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE)

        // Used when no class loader is given; readSuperState then falls back to the widget's
        // loader.
        constructor(parcel: Parcel) : this(parcel, null)

        // Reads in exactly writeToParcel's order: the super state, three floats, five ints, then
        // isReverse as an int.
        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel.readSuperState(loader)) {
            max = parcel.readFloat()
            progress = parcel.readFloat()
            secondaryProgress = parcel.readFloat()
            radius = parcel.readInt()
            progressPadding = parcel.readInt()
            progressBackgroundColor = parcel.readInt()
            progressColor = parcel.readInt()
            secondaryProgressColor = parcel.readInt()
            // Any non-zero int counts as true; writeToParcel writes only 1 or 0.
            isReverse = parcel.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The super state goes first because the Parcel constructor reads it before the
            // fields.
            out.writeSuperState(this, flags)
            out.writeFloat(max)
            out.writeFloat(progress)
            out.writeFloat(secondaryProgress)
            out.writeInt(radius)
            out.writeInt(progressPadding)
            out.writeInt(progressBackgroundColor)
            out.writeInt(progressColor)
            out.writeInt(secondaryProgressColor)
            out.writeInt(if (isReverse) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = BaseProgressBarStateCreator()
        }
    }
}

/** Writes the super state of [state] in the layout [readSuperState] reads. */
internal fun Parcel.writeSuperState(state: AbsSavedState, flags: Int) {
    // writeParcelable records the class name along with the contents, so a null super state is
    // written and read back as null.
    writeParcelable(state.superState, flags)
}

/** Reads a super state written by [writeSuperState]; an absent one becomes the empty state. */
@Suppress("DEPRECATION")
internal fun Parcel.readSuperState(loader: ClassLoader?): Parcelable {
    // A null loader falls back to the loader of the widget classes, so that nested bar states can
    // be found.
    val classLoader = loader ?: BaseRoundCornerProgressBar::class.java.classLoader
    // readParcelable(ClassLoader) is deprecated on newer APIs, hence the suppression; a null read
    // becomes EMPTY_STATE.
    return readParcelable(classLoader) ?: AbsSavedState.EMPTY_STATE
}
