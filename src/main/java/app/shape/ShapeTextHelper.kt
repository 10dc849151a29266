/*
 * Tints a shape view's icon: the drawable is copied (mutate) so other users of the same
 * resource keep their color.
 */
package app.shape

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object ShapeTextHelper {
    fun tint(drawable: Drawable, color: Int): Drawable =
        DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, color) }
}
