/*
 * Fades the create screen's header as its scroll view scrolls down.
 */
package app.home

import android.view.View

class ScrollAlphaListener(private val fadeDistance: Int, private val createFragment: CreateFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // scrollY is the new vertical scroll offset, and alpha falls linearly from 1 to minAlpha
        // over fadeDistance; halfway, with minAlpha 0.3, gives 1 - 0.7 * 0.5 = 0.65.
        val alpha = when {
            scrollY <= 0 -> 1f
            scrollY < fadeDistance -> {
                val fraction = scrollY.toFloat() / fadeDistance.toFloat()
                1f - (1 - createFragment.minAlpha) * fraction
            }
            else -> createFragment.minAlpha
        }
        createFragment.binding.headerView.alpha = alpha
    }

}
