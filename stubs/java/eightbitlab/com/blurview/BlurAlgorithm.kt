/*
 * Stand-in for BlurView's BlurAlgorithm (com.github.Dimezis:BlurView), which is not served here.
 * blur (the library's member name) blurs the small copy of the background that BlurView draws, in
 * place: a box blur run three times across and down (close to a Gaussian), edges clamped, the
 * radius capped at 25 px as the library's RenderScript one is. Both algorithms the app picks use it.
 */
package eightbitlab.com.blurview

import android.graphics.Bitmap
import kotlin.math.roundToInt

interface BlurAlgorithm {
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap {
        val r = blurRadius.roundToInt().coerceAtMost(25)
        if (r < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        val across = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        repeat(3) {
            boxPass(pixels, across, h, w, 1, w, r)
            boxPass(across, pixels, w, h, w, 1, r)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }
}

/**
 * One pass over `lines` lines of `len` pixels (`step` apart, lines `lineStep` apart): each pixel of
 * dst gets the mean of the 2r+1 pixels of src around it, per channel, from a running sum.
 */
private fun boxPass(src: IntArray, dst: IntArray, lines: Int, len: Int, step: Int, lineStep: Int, r: Int) {
    val div = 2 * r + 1
    for (line in 0 until lines) {
        val start = line * lineStep
        var a = 0
        var red = 0
        var green = 0
        var blue = 0
        for (i in -r..r) {
            val c = src[start + i.coerceIn(0, len - 1) * step]
            a += c ushr 24; red += c shr 16 and 255; green += c shr 8 and 255; blue += c and 255
        }
        for (i in 0 until len) {
            dst[start + i * step] = (a / div shl 24) or (red / div shl 16) or (green / div shl 8) or (blue / div)
            val out = src[start + (i - r).coerceAtLeast(0) * step]
            val inc = src[start + (i + r + 1).coerceAtMost(len - 1) * step]
            a += (inc ushr 24) - (out ushr 24)
            red += (inc shr 16 and 255) - (out shr 16 and 255)
            green += (inc shr 8 and 255) - (out shr 8 and 255)
            blue += (inc and 255) - (out and 255)
        }
    }
}
