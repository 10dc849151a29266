/*
 * An animator update listener whose branch is fixed by kind. The target must be a
 * ClippableRoundedCornerLayout when kind is 0 and a ConversationInputLayout otherwise, or the cast
 * throws ClassCastException on the first frame.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.FrameLayout
import com.prirazo.john.ui.chat.widget.ConversationInputLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout

/**
 * kind 为 0 时按动画值更新 ClippableRoundedCornerLayout 的圆角，
 * 否则用动画值更新 ConversationInputLayout 的底部外边距
 */
class c_2(
    private val target: FrameLayout,
    private val kind:Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(kind){
            0->{
                (target as ClippableRoundedCornerLayout).updateCornerRadius(animator.animatedValue as Float)
            }
            else->{
                val view = target as ConversationInputLayout
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                // The animator must produce Int values, as ValueAnimator.ofInt does, or this cast
                // fails.
                params.bottomMargin = animator.animatedValue as Int
                // Setting layoutParams again requests a layout, so each frame's margin takes
                // effect.
                view.layoutParams = params
            }
        }
    }

}
