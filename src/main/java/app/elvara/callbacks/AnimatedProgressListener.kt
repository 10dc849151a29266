/*
 * Copies each animated Int value into a ProgressBar. The animator must come from
 * ValueAnimator.ofInt, or the cast throws.
 */
package app.elvara.callbacks

import android.animation.ValueAnimator
import android.widget.ProgressBar

class AnimatedProgressListener(
    private val progressBar: ProgressBar
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val newProgress = valueAnimator.animatedValue as Int
        progressBar.progress = newProgress
    }
}
