/*
 * Loads the picture the crop screen edits: decodes inputUri on a pool thread, sampled down so
 * neither side exceeds the required size by more than a factor of two, and hands the bitmap with
 * its Uris to the crop view's load callback, or the failure.
 */
package app.task

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import com.yalantis.ucrop.callback.BitmapLoadCallback
import com.yalantis.ucrop.model.ExifInfo

@Suppress("DEPRECATION")
class BitmapLoadTask(
    context: Context,
    private val inputUri: Uri,
    private val outputUri: Uri?,
    private val requiredWidth: Int,
    private val requiredHeight: Int,
    private val callback: BitmapLoadCallback,
) : AsyncTask<Void, Void, Any>() {

    private val resolver = context.applicationContext.contentResolver

    override fun doInBackground(vararg params: Void?): Any = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(inputUri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (bounds.outWidth / sample > requiredWidth * 2 || bounds.outHeight / sample > requiredHeight * 2) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        resolver.openInputStream(inputUri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: IllegalArgumentException("Bitmap could not be decoded from $inputUri")
    } catch (e: Exception) {
        e
    }

    override fun onPostExecute(result: Any) {
        if (result is Bitmap) {
            callback.onBitmapLoaded(result, ExifInfo(0, 0, 1), inputUri, outputUri)
        } else {
            callback.onFailure(result as Exception)
        }
    }
}
