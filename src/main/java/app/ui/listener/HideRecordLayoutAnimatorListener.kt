/*
 * Sets the record panel's root to GONE when the animation ends, so it stays visible while
 * animating and then takes no layout space; the other callbacks do nothing.
 */
package app.ui.listener

import android.animation.Animator
import android.view.View
import com.prirazo.john.ui.chat.widget.ConversationInputLayout

class HideRecordLayoutAnimatorListener(private val layout: ConversationInputLayout) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) { layout.recordBinding.root.visibility = View.GONE }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
