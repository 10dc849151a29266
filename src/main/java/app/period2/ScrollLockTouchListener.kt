/*
 * Touch listener on a year page's list: a finger going down or moving on the list writes false to
 * the activity-scoped view model's loadingState, which turns off the year pager's swiping, and
 * lifting it while the list is idle writes true again (a fling's end is reported by the page's
 * scroll listener). It never consumes the touch, so the list still scrolls.
 */
package app.period2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollLockTouchListener(private val fragment: CycleYearPageFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> fragment.viewModel.loadingState.value = false
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if ((v as? RecyclerView)?.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
                    fragment.viewModel.loadingState.value = true
                }
        }
        return false
    }
}
