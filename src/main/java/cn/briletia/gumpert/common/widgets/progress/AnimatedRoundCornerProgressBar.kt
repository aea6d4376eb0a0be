/*
 * Animates a round-corner progress bar's two values. Each setter stores the new value in the base
 * at once, then runs a ValueAnimator from what is drawn to the stored value. While a flag is set,
 * the drawn getters return the animated number; the listeners clear the flags at the end. Only the
 * animation settings are saved with the view's state.
 */
package cn.briletia.gumpert.common.widgets.progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState

import ui.progress.AnimatedProgressBarStateCreator
import ui.progress.ProgressAnimatorListener
import ui.progress.SecondaryProgressAnimatorListener

/**
 * A [BaseRoundCornerProgressBar] that animates changes of [progress] and [secondaryProgress] from
 * the drawn value to the new one. The properties return the new value at once; only the drawing
 * follows the animation. A running animation is cancelled before a new value is set.
 */
open class AnimatedRoundCornerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseRoundCornerProgressBar(context, attrs) {

    /** True while a progress animation runs; cleared by [ProgressAnimatorListener]. */
    @Suppress("PropertyName")
    var _isProgressAnimating: Boolean = false

    /** True while a secondary progress animation runs; cleared by [SecondaryProgressAnimatorListener]. */
    @Suppress("PropertyName")
    var _isSecondaryProgressAnimating: Boolean = false

    /** Whether value changes are animated; when false they are drawn at once. */
    var isAnimationEnabled: Boolean = true

    /** Duration of one animation, in milliseconds. */
    var animationDuration: Long = DEFAULT_ANIMATION_DURATION
        set(value) {
            // Negative durations become 0: -100 is stored as 0.
            field = value.coerceAtLeast(0L)
        }

    private var progressAnimator: ValueAnimator? = null
    private var secondaryProgressAnimator: ValueAnimator? = null
    /**
     * Frame values, read only while the matching flag is set.
     */
    private var animatedProgress = 0f
    private var animatedSecondaryProgress = 0f

    override val drawnProgress: Float
        get() = if (_isProgressAnimating) animatedProgress else progress

    override val drawnSecondaryProgress: Float
        get() = if (_isSecondaryProgressAnimating) animatedSecondaryProgress else secondaryProgress

    override var progress: Float
        get() = super.progress
        set(value) {
            // Read before cancel, whose listener clears the flag, so a value set mid-animation
            // starts from the drawn point: drawn at 30 heading to 80, then set to 50, it animates
            // from 30 to 50.
            val from = drawnProgress
            progressAnimator?.cancel()
            super.progress = value
            // The target is read back from the base, so whatever the base stores is where the
            // animation ends.
            progressAnimator = animate(from, super.progress, ProgressAnimatorListener(this),
                { _isProgressAnimating = true }) { animatedProgress = it }
        }

    override var secondaryProgress: Float
        get() = super.secondaryProgress
        set(value) {
            // The same order as for progress: drawn value, cancel, store, animate.
            val from = drawnSecondaryProgress
            secondaryProgressAnimator?.cancel()
            super.secondaryProgress = value
            secondaryProgressAnimator = animate(from, super.secondaryProgress, SecondaryProgressAnimatorListener(this),
                { _isSecondaryProgressAnimating = true }) { animatedSecondaryProgress = it }
        }

    /**
     * Animates a drawn value from [from] to [to], marking it animating before the start; null (no
     * animation) when animations are off or the value does not change.
     */
    private fun animate(
        from: Float, to: Float, listener: Animator.AnimatorListener, markAnimating: () -> Unit, onValue: (Float) -> Unit
    ): ValueAnimator? {
        // Returning null starts no animator: with animations off or an unchanged value, nothing
        // moves.
        if (!isAnimationEnabled || from == to) return null
        // Set before start, so the first frame draws from the start value rather than a stale one.
        onValue(from)
        return ValueAnimator.ofFloat(from, to).apply {
            duration = animationDuration
            addUpdateListener {
                onValue(it.animatedValue as Float)
                invalidate()
            }
            addListener(listener)
            // Marked just before start, so the drawn getter switches to the animated value from
            // the first frame.
            markAnimating()
            start()
        }
    }

    /** Called when a progress animation ends or is cancelled; draws the final value. */
    open fun onProgressAnimationEnd() {
        // Redraws, so the stored value replaces the last frame.
        invalidate()
    }

    /** Called when a secondary progress animation ends or is cancelled; draws the final value. */
    open fun onSecondaryProgressAnimationEnd() {
        invalidate()
    }

    /** Stops both animations; the bar then shows the current values. */
    fun cancelAnimations() {
        progressAnimator?.cancel()
        progressAnimator = null
        secondaryProgressAnimator?.cancel()
        secondaryProgressAnimator = null
    }

    override fun onDetachedFromWindow() {
        // Stops the animators from updating a view that is off screen.
        cancelAnimations()
        super.onDetachedFromWindow()
    }

    public override fun onSaveInstanceState(): Parcelable {
        // Only the animation settings go in here; the progress values belong to the base's state.
        return SavedState(super.onSaveInstanceState()).also {
            it.isAnimationEnabled = isAnimationEnabled
            it.animationDuration = animationDuration
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of another type goes to the base unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // Running animations are stopped first, so an old animation does not draw over a restored
        // value.
        cancelAnimations()
        super.onRestoreInstanceState(state.superState)
        isAnimationEnabled = state.isAnimationEnabled
        animationDuration = state.animationDuration
    }

    /** State of an [AnimatedRoundCornerProgressBar]; its super state is the base bar's state. */
    class SavedState : android.view.View.BaseSavedState {
        var isAnimationEnabled = true
        var animationDuration = DEFAULT_ANIMATION_DURATION

        /**
         * AbsSavedState rejects a null super state, so EMPTY_STATE is passed instead.
         */
        constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE)

        constructor(parcel: Parcel) : this(parcel, null)

        /**
         * Read in the order writeToParcel writes: the super state, an int for the flag, then the
         * duration.
         */
        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel.readSuperState(loader)) {
            isAnimationEnabled = parcel.readInt() != 0
            animationDuration = parcel.readLong()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSuperState(this, flags)
            out.writeInt(if (isAnimationEnabled) 1 else 0)
            out.writeLong(animationDuration)
        }

        companion object {
            @JvmField
            val CREATOR = AnimatedProgressBarStateCreator()
        }
    }

    companion object {
        const val DEFAULT_ANIMATION_DURATION = 500L
    }
}
