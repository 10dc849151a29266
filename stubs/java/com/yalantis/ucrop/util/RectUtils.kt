/*
 * Plain stand-in for uCrop's RectUtils (com.github.yalantis:ucrop), which is not served here.
 */
package com.yalantis.ucrop.util

import android.graphics.RectF

object RectUtils {
    /**
     * The smallest rectangle holding every (x, y) pair of the array, such as the four mapped
     * corners of an image (each coordinate rounded to a tenth).
     */
    @JvmStatic
    fun trapToRect(array: FloatArray): RectF {
        val r = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        var i = 1
        while (i < array.size) {
            val x = Math.round(array[i - 1] * 10) / 10f
            val y = Math.round(array[i] * 10) / 10f
            r.left = if (x < r.left) x else r.left
            r.top = if (y < r.top) y else r.top
            r.right = if (x > r.right) x else r.right
            r.bottom = if (y > r.bottom) y else r.bottom
            i += 2
        }
        r.sort()
        return r
    }
}
