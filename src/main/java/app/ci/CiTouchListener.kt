/*
 * Tracks whether a finger is on the view by toggling the activity's isInitialized flag, and that
 * flag gates hiding the keyboard on scroll.
 */
package app.ci

import android.view.MotionEvent
import android.view.View
import com.prirazo.john.ui.ci.CiActivity

class CiTouchListener(
    private val activity: CiActivity
) : View.OnTouchListener {
    override fun onTouch(
        v: View?,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                activity.isInitialized = true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                activity.isInitialized = false
            }
        }

        // Returning false leaves the event unconsumed, so the view still handles the touch and
        // scrolls normally.
        return false
    }
}
