/*
 * Plain stand-in for BlurView's BlurViewFacade (com.github.Dimezis:BlurView), which is not served
 * here: the chained settings that setupWith returns.
 */
package eightbitlab.com.blurview

interface BlurViewFacade {
    fun setBlurEnabled(enabled: Boolean): BlurViewFacade

    fun setBlurRadius(radius: Float): BlurViewFacade

    fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade
}
