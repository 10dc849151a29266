/*
 * Blurs a bitmap with RenderScript's intrinsic blur on the Default dispatcher, using the
 * application context. cacheKey embeds the constructor radius, so different radii are cached as
 * separate results.
 */
package app.image

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.RenderScript.RSMessageHandler
import android.renderscript.ScriptIntrinsicBlur
import app.context.AppContext
import coil.size.Size
import coil.transform.Transformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlurTransformation(private val radius: Float) : Transformation {

    override val cacheKey: String
        get() = "blur($radius,0.0)"

    // Blurs a half-size copy twice, then scales the result back to the input size.
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        return withContext(Dispatchers.Default) {
            val context = AppContext.getAppContext()
            // Halving uses integer division, e.g. 1000x801 becomes 500x400. An input under 2
            // pixels on either side gives a zero dimension, which createScaledBitmap rejects.
            val width = input.width / 2
            val height = input.height / 2
            var scaledBitmap: Bitmap? = null
            var rs: RenderScript? = null
            var blurScript: ScriptIntrinsicBlur? = null
            var inAlloc: Allocation? = null
            var outAlloc: Allocation? = null
            try {
                scaledBitmap = Bitmap.createScaledBitmap(input, width, height, false)
                val outputBitmap =
                    Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
                rs = RenderScript.create(context)
                rs.messageHandler = RSMessageHandler()
                blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                inAlloc = Allocation.createFromBitmap(rs, scaledBitmap)
                outAlloc = Allocation.createTyped(rs, inAlloc.type)
                // Each pass uses the constructor radius, capped at the intrinsic's maximum of 25.
                blurScript.setRadius(radius.coerceAtMost(25f))
                for (iteration in 0 until 2) {
                    blurScript.setInput(inAlloc)
                    blurScript.forEach(outAlloc)
                    outAlloc.copyTo(outputBitmap)
                    // After the first pass, the blurred pixels become the next pass's input.
                    // outAlloc keeps inAlloc's type, so both stay at the half size.
                    if (iteration < 1) {
                        inAlloc?.destroy()
                        inAlloc = Allocation.createFromBitmap(rs, outputBitmap)
                    }
                }
                Bitmap.createScaledBitmap(outputBitmap, input.width, input.height, false)
            } finally {
                rs?.destroy()
                inAlloc?.destroy()
                outAlloc?.destroy()
                blurScript?.destroy()
                scaledBitmap?.recycle()
            }
        } ?: input
    }
}
