/*
 * Applies each animated value to binding.d as an equal X and Y scale.
 */
package app.moment

import android.animation.ValueAnimator

class ScaleAnimatorListener(private val fragment: MomentCardPreviewFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires a float animator, as ofFloat provides.
        var animatedValue = animation.animatedValue as Float
        fragment.binding.d.setScaleX(animatedValue)
        fragment.binding.d.setScaleY(animatedValue)
    }
}
