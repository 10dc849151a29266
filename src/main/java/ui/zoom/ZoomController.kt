/*
 * Zoom state of one ImageView shown with ScaleType.MATRIX: a base matrix that fits the drawable
 * into the view and a user scale between minScale and maxScale, applied around a focus point.
 * ZoomGestureListener drives it: a double tap steps min -> mid -> max -> min, a single tap goes to
 * onClickListener and tapTarget.
 */
package ui.zoom

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import android.widget.ImageView

class ZoomController(val imageView: ImageView) {

    /** Receives single taps on the image, e.g. to flip a card. */
    fun interface TapTarget {
        fun tapCard()
    }

    val minScale = 1f
    val midScale = 1.75f
    val maxScale = 3f

    var onClickListener: View.OnClickListener? = null
    var tapTarget: TapTarget? = null

    /** Scratch rectangle for the drawable bounds mapped into the view. */
    val drawRect = RectF()

    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val values = FloatArray(9)

    init {
        imageView.scaleType = ImageView.ScaleType.MATRIX
    }

    /** Current user scale on top of the fitted base matrix (1 when not zoomed). */
    fun currentScale(): Float {
        suppMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /** Base matrix followed by the user zoom, as applied to the view. */
    fun displayMatrix(): Matrix {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        return drawMatrix
    }

    /** Recomputes the fitted base matrix from the current drawable and view size, then redraws. */
    fun refresh() {
        val d = imageView.drawable ?: return
        val vw = (imageView.width - imageView.paddingLeft - imageView.paddingRight).toFloat()
        val vh = (imageView.height - imageView.paddingTop - imageView.paddingBottom).toFloat()
        if (vw <= 0f || vh <= 0f || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, vw, vh),
            Matrix.ScaleToFit.CENTER
        )
        imageView.imageMatrix = displayMatrix()
    }

    /** Sets the user scale to [scale] (clamped to the allowed range) around (focusX, focusY). */
    fun zoomTo(scale: Float, focusX: Float, focusY: Float, animate: Boolean) {
        val target = scale.coerceIn(minScale, maxScale)
        val factor = target / currentScale()
        suppMatrix.postScale(factor, factor, focusX, focusY)
        if (target == minScale) suppMatrix.reset()
        imageView.imageMatrix = displayMatrix()
    }
}
