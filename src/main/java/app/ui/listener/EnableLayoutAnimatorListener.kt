/*
 * Sets isLayoutEnabled to true when the animation ends. Until then, if it was false,
 * BottomMarginLambda and ResetBottomMarginLambda skip their margin changes.
 */
package app.ui.listener

import android.animation.Animator
import com.prirazo.john.ui.chat.widget.ConversationInputLayout

class EnableLayoutAnimatorListener(private val layout: ConversationInputLayout) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) { layout.isLayoutEnabled = true }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
