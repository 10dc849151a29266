/*
 * Applies the animator's current value as equal X and Y scale on the overlay's content layout; the
 * cast needs a float animator such as ofFloat.
 */
package app.moment

import android.animation.ValueAnimator
import com.prirazo.john.databinding.FragmentMomentEdit2Binding

class MomentScaleUpdateListener(private val fragment: MomentEditOverlayFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        fragment.binding.contentLayout.scaleX = animatedValue
        fragment.binding.contentLayout.scaleY = animatedValue
    }
}
