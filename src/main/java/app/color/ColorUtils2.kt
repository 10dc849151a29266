/*
 * Provides gamma-correct color blending and a lenient %s formatter. toLinear and toSrgb move one
 * channel in 0..1 between the sRGB curve and linear light. blendArgb uses them to interpolate
 * packed ARGB colors, and formatMessage builds strings that never fail because of an argument's
 * toString.
 */
package app.color

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Color blending and lenient string formatting helpers.
 */
object ColorUtils2 {
    /**
     * Example: 0.5 becomes ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214, and toSrgb maps 0.214 back to
     * about 0.5.
     */
    fun Float.toLinear(): Float {
        return if (this <= 0.04045f) this / 12.92f else ((this + 0.055f) / 1.055f).pow(2.4f)
    }

    fun Float.toSrgb(): Float {
        return if (this <= 0.0031308f) {
            this * 12.92f
        } else {
            (1.055f * this.toDouble().pow((1f / 2.4f).toDouble()) - 0.055f).toFloat()
        }
    }

    /**
     * Equal colors, or a ratio at or below 0, return color1, and a ratio at or above 1 returns
     * color2, without conversion. Example: opaque black and white at 0.5 average linear 0 and 1 to
     * 0.5, which toSrgb maps to about 0.735, giving 188 per channel and 0xFFBCBCBC rather than the
     * 0xFF808080 of plain averaging.
     */
    fun blendArgb(@FloatRange(from = 0.0, to = 1.0) ratio: Float, @ColorInt color1: Int, @ColorInt color2: Int): Int {
        if (color1 == color2 || ratio <= 0f) {
            return color1
        } else if (ratio >= 1f) {
            return color2
        }

        // Alpha is blended as is, the color channels in linear space.
        val a1 = (color1 ushr 24) / 255f
        val r1 = (((color1 ushr 16) and 0xff) / 255f).toLinear()
        val g1 = (((color1 ushr 8) and 0xff) / 255f).toLinear()
        val b1 = ((color1 and 0xff) / 255f).toLinear()

        val a2 = (color2 ushr 24) / 255f
        val r2 = (((color2 ushr 16) and 0xff) / 255f).toLinear()
        val g2 = (((color2 ushr 8) and 0xff) / 255f).toLinear()
        val b2 = ((color2 and 0xff) / 255f).toLinear()

        // shl and or are infix functions of equal precedence applied left to right, so the alpha
        // shift runs before the first or. Alpha 255 shifted by 24 sets the sign bit, the usual
        // ARGB Int layout.
        return ((a2 - a1) * ratio + a1).times(0xff).roundToInt() shl 24 or
            (((r2 - r1) * ratio + r1).toSrgb().times(0xff).roundToInt() shl 16) or
            (((g2 - g1) * ratio + g1).toSrgb().times(0xff).roundToInt() shl 8) or
            ((b2 - b1) * ratio + b1).toSrgb().times(0xff).roundToInt()
    }

    @Suppress("UNUSED_PARAMETER")
    fun requireMessage(msg: String) {
        // Does nothing.
    }

    /**
     * Replaces each `%s` in [template] with the next argument; arguments left without a
     * placeholder are appended in square brackets. The arguments are replaced by their strings.
     */
    fun formatMessage(template: String, vararg args: Any?): String {
        // Every argument is first replaced in the array by its string, so a failing toString is
        // handled once and the rest only appends strings.
        @Suppress("UNCHECKED_CAST")
        val args = args as Array<Any?>
        for (index in args.indices) {
            val arg = args[index]
            args[index] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // The fallback names the class and the identity hash, is logged as a warning,
                    // and is inserted as <Name@hash threw ExceptionName>.
                    val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }

        // start substituting the arguments into the '%s' placeholders
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        // Example: ("%s + %s", 1) gives "1 + %s", and ("a %s", 1, 2) gives "a 1 [2]"; each pass
        // copies the text before the next %s and then the argument.
        while (i < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i++])
            templateStart = placeholderStart + 2
        }
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }


}
