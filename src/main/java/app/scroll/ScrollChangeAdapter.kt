/*
 * Scroll listener for a SubWeekFragment (the target): scrolling far enough hides the floating
 * button for a moment and shows it again later. The cast throws if the target has the wrong type.
 * (R8 had merged this class with a Firebase component factory that called the library's private
 * registrar lambda; Firebase registers its own components, so only the scroll role is kept.)
 */
package app.scroll

import androidx.core.widget.NestedScrollView
import app.mine.SubWeekFragment
import kotlin.math.abs

class ScrollChangeAdapter(private val target: Any) : NestedScrollView.OnScrollChangeListener {

	override fun onScrollChange(
		v: NestedScrollView,
		scrollX: Int,
		scrollY: Int,
		oldScrollX: Int,
		oldScrollY: Int,
	) {
		target as SubWeekFragment
		target.run {
			val showRunnable = target.showRunnable
			val handler = target.handler
			counter += abs(scrollY - oldScrollY)
			// Scroll distance accumulates in both directions. Past scrollThreshold, the pending
			// show is cancelled and posted again after delayLong, hide is posted after delayShort
			// only while the view model is active, and the count resets.
			if (counter > scrollThreshold) {
				handler.removeCallbacks(showRunnable)
				if (viewModel.isActive.value == true)
					handler.postDelayed(hideRunnable, delayShort)
				handler.postDelayed(showRunnable, delayLong)
				counter = 0
			}
		}
	}


}
