/*
 * Feeds each animated frame into the input layout's height, so the animator must produce Int
 * values or the cast throws.
 */
package app.ui.listener

import android.animation.ValueAnimator
import com.prirazo.john.ui.chat.widget.ConversationInputLayout

class InputHeightAnimatorListener(private val layout: ConversationInputLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layout.updateHeight(animation.animatedValue as Int)
    }
}
