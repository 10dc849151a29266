/*
 * Adapts a Coil Target to two callbacks. On success it unwraps the Bitmap, which requires a
 * BitmapDrawable result. Any error calls onErrorCallback, and start is ignored.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target

class BitmapTarget(
    private val onErrorCallback: () -> Unit,
    private val onBitmapCallback: (Bitmap) -> Unit,
) : Target {
    override fun onStart(placeholder: Drawable?) {}

    override fun onSuccess(result: Drawable) {
        val bitmap = (result as BitmapDrawable).bitmap
        onBitmapCallback(bitmap)
    }

    override fun onError(error: Drawable?) {
        onErrorCallback()
    }
}
