/*
 * Copies each animated value into binding.e's progress; the cast requires an Int animator such as
 * ofInt.
 */
package app.moment

import android.animation.ValueAnimator

class ProgressAnimatorListener(private val momentGeneratingFragment: MomentGeneratingFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(p1: ValueAnimator) {
        var animatedValue = p1.animatedValue as Int
        momentGeneratingFragment.binding.e.progress = animatedValue
    }
}
