/*
 * Clears the bar's secondary-progress animating flag when that animation is cancelled or ends.
 * onAnimationEnd then also calls the bar's secondary end hook.
 */
package ui.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import cn.briletia.gumpert.common.widgets.progress.AnimatedRoundCornerProgressBar

class SecondaryProgressAnimatorListener(private val progressBar: AnimatedRoundCornerProgressBar) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        progressBar._isSecondaryProgressAnimating = false
    }

    override fun onAnimationEnd(animation: Animator) {
        progressBar._isSecondaryProgressAnimating = false
        progressBar.onSecondaryProgressAnimationEnd()
    }
}
