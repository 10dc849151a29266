/*
 * One animated dot of the "typing..." text: the span lifts its character up and down in a loop,
 * starting index * duration ms after the dot before it, and redraws the TextView on every frame
 * while the view is still there. The animator and the weak view reference are public so the
 * adapter can stop and clear them when the row is detached.
 */
package app.widget.holder

import android.animation.ValueAnimator
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.widget.TextView
import java.lang.ref.WeakReference

class TypingSpan(textView: TextView, index: Int, duration: Int) : MetricAffectingSpan() {

    val textViewRef = WeakReference(textView)

    var animator: ValueAnimator? = null

    private var shift = 0f

    init {
        val height = textView.textSize / 4
        animator = ValueAnimator.ofFloat(0f, -height, 0f).apply {
            this.duration = duration * 3L
            startDelay = index * duration.toLong()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                shift = it.animatedValue as Float
                val view = textViewRef.get()
                if (view == null) it.cancel() else view.invalidate()
            }
            start()
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.baselineShift += shift.toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint) {}
}
