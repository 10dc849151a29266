/*
 * Fragment base that swaps its enter and exit transitions for SceneAnimations picked by animStyle.
 * Style 0 keeps Fragment's default, 1 and 2 fade, and every other value scales. All of them run
 * for durationMs.
 */
package app.moment

import android.view.animation.Animation
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseBindingFragment
import app.scene.SceneAnimations

abstract class AnimatedFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    var animStyle: Int = 3      // 动画样式
    val durationMs: Long = 500   // 动画时长

    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int,
    ): Animation? {
        if (animStyle == 0) return super.onCreateAnimation(transit, enter, nextAnim)
        return when (animStyle) {
            1,
            2,
                -> SceneAnimations.FadeAnimation(animStyle, enter, durationMs)

            3,
            4,
                -> SceneAnimations.ScaleAnimation(animStyle, enter, durationMs)

            else -> SceneAnimations.ScaleAnimation(animStyle, enter, durationMs)
        }
    }
}
