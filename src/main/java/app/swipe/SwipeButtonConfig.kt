/*
 * Look of the button revealed behind a swiped row: background colour, icon (drawn iconSize pixels
 * square, or at iconWidth x iconHeight when iconSize is 0), the interpolator that fades the icon in
 * as the row opens, the paint used for the background, and a style number kept for the adapters.
 */
package app.swipe

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.animation.Interpolator

class SwipeButtonConfig {
    var icon: Drawable? = null
    var color: Int = 0
    var iconSize: Int = 0
    var iconWidth: Int = 0
    var iconHeight: Int = 0
    var interpolator: Interpolator? = null
    var style: Int = 0
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
