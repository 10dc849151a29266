/*
 * Draws the background of a shape widget: a GradientDrawable with a solid colour (or a gradient
 * when two or more colours are given), an optional stroke and corner radii. A radius of zero or
 * more rounds all corners alike; a negative radius uses the four corner radii. The setters apply
 * at once; after changing the plain fields (strokeColor, the radii) a caller runs updateDrawable
 * and refresh. The widgets hand their measure, layout, draw, touch and state callbacks here.
 */
package helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

open class ShapeHelper(val context: Context, val view: View, attrs: AttributeSet?) {

    private var solidColor = Color.TRANSPARENT
    private var gradientColors: IntArray? = null
    private var strokeWidthPx = 0

    /**
     * 描边颜色
     */
    var strokeColor = Color.TRANSPARENT
        @JvmName("setStrokeColorValue") set

    var radius = 0f
    var topLeftRadius = 0f
    var topRightRadius = 0f
    var bottomLeftRadius = 0f
    var bottomRightRadius = 0f

    /**
     * 是否已设置过形状（未设置时保留 View 原有背景）
     */
    private var shapeSet = false

    fun setSolidColor(color: Int) {
        solidColor = color
        gradientColors = null
        updateDrawable()
    }

    fun setGradientColors(colors: IntArray?) {
        gradientColors = colors
        updateDrawable()
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        updateDrawable()
    }

    fun setStrokeWidth(width: Int) {
        strokeWidthPx = width
        updateDrawable()
    }

    /**
     * 按当前参数重建背景
     */
    fun updateDrawable() {
        shapeSet = true
        val drawable = GradientDrawable()
        val colors = gradientColors
        if (colors != null && colors.size >= 2) {
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            drawable.colors = colors
        } else {
            drawable.setColor(colors?.firstOrNull() ?: solidColor)
        }
        if (strokeWidthPx > 0) drawable.setStroke(strokeWidthPx, strokeColor)
        if (radius >= 0f) {
            drawable.cornerRadius = radius
        } else {
            drawable.cornerRadii = floatArrayOf(
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
            )
        }
        view.background = drawable
    }

    fun refresh() {
        view.invalidate()
    }

    open fun dispatchDraw(canvas: Canvas) {}

    open fun onDraw() {}

    open fun onLayout() {}

    /**
     * 返回 [宽 spec, 高 spec]
     */
    open fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): IntArray =
        intArrayOf(widthMeasureSpec, heightMeasureSpec)

    open fun onTouchEvent(event: MotionEvent) {}

    open fun setEnabled(enabled: Boolean) {
        if (shapeSet) updateDrawable()
    }

    open fun setSelected(selected: Boolean) {
        if (shapeSet) updateDrawable()
    }
}
