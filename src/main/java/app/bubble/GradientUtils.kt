/*
 * Shared drawing helpers for the chat bubble drawables: gradient shaders across a bubble's bounds
 * and the rounded bubble outline with its own radius for each corner (the small corner is the one
 * the tail sits on).
 */
package app.bubble

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import kotlin.math.cos
import kotlin.math.sin

object GradientUtils {

    enum class GradientDirection {
        LEFT_TO_RIGHT, TOP_TO_BOTTOM
    }

    class Coordinates(val x0: Float, val y0: Float, val x1: Float, val y1: Float)

    fun gradientCoordinates(rect: RectF, direction: GradientDirection): Coordinates {
        return when (direction) {
            GradientDirection.LEFT_TO_RIGHT -> Coordinates(rect.left, rect.top, rect.right, rect.top)
            GradientDirection.TOP_TO_BOTTOM -> Coordinates(rect.left, rect.top, rect.left, rect.bottom)
        }
    }

    fun createGradient(bounds: RectF, colors: IntArray, direction: GradientDirection = GradientDirection.LEFT_TO_RIGHT): Shader {
        val c = gradientCoordinates(bounds, direction)
        return LinearGradient(c.x0, c.y0, c.x1, c.y1, colors, null, Shader.TileMode.CLAMP)
    }

    /**
     * A linear gradient through the centre of rect at angleStep × 45 degrees (0 and 8 run left to
     * right, 2 top to bottom), spanning the rect.
     */
    fun gradientShader(rect: RectF, colors: IntArray, angleStep: Int): Shader {
        val angle = Math.toRadians(angleStep * 45.0)
        val dx = (cos(angle) * rect.width() / 2).toFloat()
        val dy = (sin(angle) * rect.height() / 2).toFloat()
        return LinearGradient(
            rect.centerX() - dx, rect.centerY() - dy, rect.centerX() + dx, rect.centerY() + dy,
            colors, null, Shader.TileMode.CLAMP
        )
    }

    /** The outline with corner radii given as top-right, top-left, bottom-left, bottom-right. */
    fun bubblePath(rect: RectF, topRight: Float, topLeft: Float, bottomLeft: Float, bottomRight: Float): Path {
        return Path().apply {
            addRoundRect(
                rect,
                floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft),
                Path.Direction.CW
            )
        }
    }

    /** Fills the bubble; the small radius goes to the corner the tail sits on. */
    fun drawBubble(
        canvas: Canvas, rect: RectF, topRightRadius: Float, topLeftRadius: Float,
        bottomLeftRadius: Float, bottomRightRadius: Float, paint: Paint
    ) {
        canvas.drawPath(bubblePath(rect, topRightRadius, topLeftRadius, bottomLeftRadius, bottomRightRadius), paint)
    }
}
