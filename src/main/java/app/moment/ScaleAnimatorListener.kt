/*
 * Applies each animated value to binding.d as an equal X and Y scale.
 */
package app.moment

import android.animation.ValueAnimator

class ScaleAnimatorListener(private val momentCardPreview2Fragment: MomentCardPreviewFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(p1: ValueAnimator) {
        // The cast requires a float animator, as ofFloat provides.
        var animatedValue = p1.animatedValue as Float
        momentCardPreview2Fragment.binding.d.setScaleX(animatedValue)
        momentCardPreview2Fragment.binding.d.setScaleY(animatedValue)
    }
}
