/*
 * Plain stand-in for BlurView (com.github.Dimezis:BlurView), which is not served here. It is a
 * FrameLayout that draws its children as they are, without blurring what lies behind it; setupWith
 * and the facade only keep the root view, algorithm, radius and enabled flag they are given.
 */
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BlurViewFacade {

    private var blurRoot: ViewGroup? = null
    private var blurAlgorithm: BlurAlgorithm? = null
    private var radius = 16f
    private var blurEnabled = true
    private var blurAutoUpdate = true

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        blurRoot = rootView
        blurAlgorithm = algorithm
        return this
    }

    override fun setBlurEnabled(enabled: Boolean): BlurViewFacade {
        blurEnabled = enabled
        return this
    }

    override fun setBlurRadius(radius: Float): BlurViewFacade {
        this.radius = radius
        return this
    }

    override fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade {
        blurAutoUpdate = enabled
        return this
    }
}
