/*
 * Clips a view's outline to a rounded rectangle covering its full current bounds, with a corner
 * radius fixed at construction.
 */
package app.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
