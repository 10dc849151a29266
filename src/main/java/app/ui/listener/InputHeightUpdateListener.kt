/*
 * Same as the height animator listener: every Int frame becomes the layout height, and any non-Int
 * value makes the cast throw.
 */
package app.ui.listener

import android.animation.ValueAnimator
import com.prirazo.john.ui.chat.widget.ConversationInputLayout

class InputHeightUpdateListener(private val layout: ConversationInputLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) = layout.updateHeight(animation.animatedValue as Int)
}
