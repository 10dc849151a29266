/*
 * Draws up to four independent straight border lines inside its bounds, each with its own color,
 * stroke width and end inset. Bounds changes store the width and height that draw reads. Alpha and
 * the color filter go to one shared paint, which is recolored and resized before each side is
 * drawn.
 */
package app.border

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class BorderLineDrawable : Drawable() {

	// size
	var width = 0
	var height = 0

	// colors
	var topColor = 0
	var rightColor = 0
	var bottomColor = 0
	var leftColor = 0

	// border width and inset
	var topWidth = 0
	var topInset = 0
	var rightWidth = 0
	var rightInset = 0
	var bottomWidth = 0
	var bottomInset = 0
	var leftWidth = 0
	var leftInset = 0

	// paint
	private val paintLazy = lazy(LazyThreadSafetyMode.NONE) { Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
		isAntiAlias = true
	} }
	private val paint: Paint get() = paintLazy.value

	override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

	override fun onBoundsChange(bounds: Rect) {
		width = bounds.width()
		height = bounds.height()
		invalidateSelf()
	}

	override fun setAlpha(alpha: Int) {
		paint.alpha = alpha
		invalidateSelf()
	}

	override fun setColorFilter(colorFilter: ColorFilter?) {
		paint.colorFilter = colorFilter
		invalidateSelf()
	}

	override fun draw(canvas: Canvas) {
		// A side is drawn only when its color is nonzero and its width is positive. The line is
		// centered half a stroke in from the edge so the whole stroke stays inside the bounds: a
		// 4px left border sits at x = 2.
		if (leftColor != 0 && leftWidth > 0) {
			paint.color = leftColor
			paint.strokeWidth = leftWidth.toFloat()
			val x = (leftWidth.toFloat() / 2)
			canvas.drawLine(x, leftInset.toFloat(), x, (height - leftInset).toFloat(), paint)
		}

		if (rightColor != 0 && rightWidth > 0) {
			paint.color = rightColor
			paint.strokeWidth = rightWidth.toFloat()
			// With width 100 and rightWidth 4, the right line's center is at x = 98.
			val x = width-(rightWidth.toFloat() / 2)
			canvas.drawLine(x, rightInset.toFloat(), x, (height - rightInset).toFloat(), paint)
		}

		if (topColor != 0 && topWidth > 0) {
			paint.color = topColor
			paint.strokeWidth = topWidth.toFloat()
			val y = (topWidth.toFloat() / 2)
			// Horizontal lines are shortened by the inset at both ends: with width 100 and inset
			// 10, the line runs from 10 to 90.
			canvas.drawLine(topInset.toFloat(), y, (width - topInset).toFloat(), y, paint)
		}

		if (bottomColor != 0 && bottomWidth > 0) {
			paint.color = bottomColor
			paint.strokeWidth = bottomWidth.toFloat()
			val y = height-(bottomWidth.toFloat() / 2)
			canvas.drawLine(bottomInset.toFloat(), y, (width - bottomInset).toFloat(), y, paint)
		}
	}

}
