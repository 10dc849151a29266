/*
 * The enter and exit animations of the moment editor's child pages. FadeAnimation fades a page in
 * or out; ScaleAnimation also scales it about its centre, growing in from a smaller size for style
 * 3 and shrinking in from a larger one for style 4 (exit runs the same path backwards).
 */
package app.scene

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator

object SceneAnimations {

    fun FadeAnimation(style: Int, enter: Boolean, durationMs: Long): Animation {
        return (if (enter) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f)).apply {
            duration = durationMs
            interpolator = DecelerateInterpolator()
        }
    }

    fun ScaleAnimation(style: Int, enter: Boolean, durationMs: Long): Animation {
        val from = if (style == 4) 1.2f else 0.8f
        val scale = if (enter) {
            android.view.animation.ScaleAnimation(from, 1f, from, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        } else {
            android.view.animation.ScaleAnimation(1f, from, 1f, from, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        }
        return AnimationSet(true).apply {
            addAnimation(scale)
            addAnimation(FadeAnimation(style, enter, durationMs))
            duration = durationMs
            interpolator = DecelerateInterpolator()
        }
    }
}
