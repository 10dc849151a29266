/*
 * Turns an animator's end into a callback so a following animation can start. A null callback
 * makes it do nothing.
 */
package app.elvara.callbacks

import android.animation.Animator

class AnimationEndListener(private val onNextAnimation: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so the callback runs in that case as
        // well.
        onNextAnimation?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
