/*
 * Copies an animator's current value onto a ProgressBar on every frame.
 */
package app.elvara.callbacks

import android.animation.ValueAnimator
import android.widget.ProgressBar

class ProgressUpdateListener(
    private val progressBar: ProgressBar
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        // This cast needs an animator built with ValueAnimator.ofInt, because a Float value would
        // throw ClassCastException.
        val value = animatedValue as Int
        progressBar.progress = value
    }
}
