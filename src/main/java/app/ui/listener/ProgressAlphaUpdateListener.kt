/*
 * Applies each Float animation frame to a view chosen by type: 0 sets a record progress bar's
 * pulse scale, and any other value fades a code input's cursor. Both paths invalidate the view
 * so the next draw uses the new value.
 */
package app.ui.listener

import android.animation.ValueAnimator
import android.view.View
import com.prirazo.john.base.widget.CodeInputTextView
import com.prirazo.john.ui.chat.widget.RecordProgressBar

class ProgressAlphaUpdateListener(private val view: View, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val bar = view as RecordProgressBar
                bar.pulseScale = animation.animatedValue as Float
                bar.invalidate()
            }
            else -> {
                val input = view as CodeInputTextView
                val floatValue = animation.animatedValue as Float
                // Frame values from 0 to 1 map to alpha 0 to 255; for example, 0.5 × 255 = 127.5
                // truncates to 127.
                input.cursorPaint.alpha = (floatValue * 255).toInt()
                input.invalidate()
            }
        }
    }
}
