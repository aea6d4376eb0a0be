/*
 * Clears the bar's progress-animating flag when the animation is cancelled or ends. onAnimationEnd
 * also calls the bar's end hook once the flag is cleared.
 */
package ui.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import cn.briletia.gumpert.common.widgets.progress.AnimatedRoundCornerProgressBar

class ProgressAnimatorListener(private val progressBar: AnimatedRoundCornerProgressBar) :
    AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        progressBar._isProgressAnimating = false
    }

    override fun onAnimationEnd(animation: Animator) {
        progressBar._isProgressAnimating = false
        progressBar.onProgressAnimationEnd()
    }
}
