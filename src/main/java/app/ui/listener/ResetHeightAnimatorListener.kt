/*
 * When the height animation ends, passes WRAP_CONTENT (-2) to updateHeight, so the layout sizes to
 * its content again instead of keeping the last animated pixel height.
 */
package app.ui.listener

import android.animation.Animator
import android.view.ViewGroup
import com.prirazo.john.ui.chat.widget.ConversationInputLayout

class ResetHeightAnimatorListener(private val layout: ConversationInputLayout) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) { layout.updateHeight(ViewGroup.LayoutParams.WRAP_CONTENT) }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
