/*
 * Sets the text input panel's root to GONE when the animation ends, so it stays visible while
 * animating and then takes no layout space; the other callbacks do nothing.
 */
package app.ui.listener

import android.animation.Animator
import android.view.View
import com.prirazo.john.ui.chat.widget.ConversationInputLayout

class HideDraftLayoutAnimatorListener(private val layout: ConversationInputLayout) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) { layout.binding.root.visibility = View.GONE }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
