/*
 * Turns an animator's end into a callback so animations can be chained. A null callback makes it
 * do nothing.
 */
package app.elvara.callbacks

import android.animation.Animator

class AnimationEndCallbackListener(private val onNextAnimation: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so the callback runs then too.
        onNextAnimation?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
