/*
 * Lets one target object act as an InstanceFactory, which passes the target as a QualifiedKey to
 * FirebaseMessagingRegistrar. The same target also serves as a scroll listener for a
 * SubWeekFragment, and each role's cast throws if the target has the wrong type.
 */
package app.scroll

import androidx.core.widget.NestedScrollView
import app.components.DependencyContainer
import app.components.InstanceFactory
import app.components.QualifiedKey
import app.mine.SubWeekFragment
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import kotlin.math.abs

class ScrollChangeAdapter(private val target: Any) : InstanceFactory, NestedScrollView.OnScrollChangeListener {

	override fun execute(request: DependencyContainer): Any? {
		return FirebaseMessagingRegistrar.a(target as QualifiedKey, request)
	}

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
