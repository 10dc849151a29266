/*
 * Handles double taps and confirmed single taps on a zoomable image, taking its scale limits,
 * matrix and listeners from the shared ZoomController. A double tap steps the scale from below mid
 * to mid, then to max, then back to min, animated and centred on the tap point. A single tap fires
 * the click listener and the tap target, then reports whether the tap landed on the drawn image.
 */
package ui.zoom

import android.view.GestureDetector
import android.view.MotionEvent

class ZoomGestureListener(private val controller: ZoomController) : GestureDetector.OnDoubleTapListener {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        with(controller) {
            try {
                val scale = currentScale()
                val x = e.x
                val y = e.y
                // For example, with min 1, mid 2 and max 3, a scale of 1.5 goes to 2, a scale of
                // 2.5 goes to 3, and a scale of 3 goes back to 1.
                when {
                    scale < midScale -> zoomTo(midScale, x, y, true)
                    scale >= midScale && scale < maxScale -> zoomTo(maxScale, x, y, true)
                    else -> zoomTo(minScale, x, y, true)
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
            }
            return true
        }

    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val imageView = controller.imageView
        controller.onClickListener?.onClick(imageView)
        controller.refresh()

        val displayMatrix = controller.displayMatrix()
        // Drawable bounds mapped to view coordinates, or null when the view has no drawable
        val rect = controller.drawRect.let { rect ->
            imageView.drawable?.run {
                rect.set(0f, 0f, intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
                displayMatrix.mapRect(rect)
                rect
            }
        }

        var flag = false
        val x = e.x
        val y = e.y
        controller.tapTarget?.run {
            this.tapCard()

        }

        // The tap is consumed only when it falls inside the drawable rectangle as mapped to the
        // view; with no drawable, rect is null and the result is false.
        if (rect != null && rect.contains(x, y)) {
            flag = true
            val rW = rect.width()
            val rH = rect.height()
        }
        return flag
    }
}
