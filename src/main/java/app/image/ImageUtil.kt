/*
 * Downloads URL content into the app cache and loads images into ImageView targets through Coil's
 * shared image loader. downloadIfMissing picks a cache file name, has downloadFile write it, and
 * passes the file to CopyToPublicTask only if the download succeeded. loadBlurredImage blurs
 * differently by API level. loadImage reports success or failure to an optional callback.
 */
package app.image

import androidx.annotation.DrawableRes
import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.widget.ImageView
import app.api.DownloadApiClient
import app.referrer.PlaceholderDrawable
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import java.io.File

suspend fun downloadIfMissing(context: Context, url: String): Boolean {
    // The file name is the last path segment with any query removed, e.g. "/img/cat.png?w=2" gives
    // "cat.png". URLs that end in the same segment map to the same file.
    val file = File(context.cacheDir, url.substringBefore("?").substringAfterLast("/"))
    val path = file.absolutePath
    val downloaded = downloadFile(url, path)
    if (downloaded) {
        withContext(Dispatchers.IO) { CopyToPublicTask(file).run() }
    }
    return downloaded
}
/**
 * Any exception from the request or the file writes is caught and returned as false. An existing
 * file at path is deleted and rewritten from the response body.
 */
suspend fun downloadFile(url: String, path: String) = runCatching {
    withContext(Dispatchers.IO) {
        val responseBody = DownloadApiClient.api.download(url)
        val file = File(path)
        file.parentFile?.mkdirs()
        if (file.exists()) file.delete()
        file.createNewFile()
        file.sink().buffer().use { it.writeAll(responseBody.source()) }
        true
    }
}.getOrElse { false }


fun ImageView.loadBlurredImage(c: Any?, f: Float = 25f) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // On API 31+ the view itself is blurred at twice the given radius, e.g. the default 25
        // gives 50, so the request carries no transformation.
        val blurEffect = RenderEffect.createBlurEffect(f * 2, f * 2, Shader.TileMode.CLAMP)
        setRenderEffect(blurEffect)

        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(c)
            .target(this)
            .allowHardware(false)
            .listener(NoOpRequestListenerAlt())
            .build()
        imageLoader.enqueue(request)
    } else {
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(c)
            .target(this)
            .allowHardware(false)
            .listener(NoOpRequestListener())
            .transformations(BlurTransformation(f))
            .build()
        imageLoader.enqueue(request)
    }
}


typealias CallbackAnonymous = (Boolean) -> Any


fun ImageView.loadImage(
    c: Any?,
    callback: CallbackAnonymous? = null,
    configure: ((ImageRequest.Builder) -> Unit)? = null
) {
    // The render effect is cleared on the same API levels where loadBlurredImage puts a render
    // effect on the view.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        setRenderEffect(null)
    }

    val imageLoader = this.context.imageLoader
    val request = ImageRequest.Builder(context).apply {
        data(c)
        target(this@loadImage)
        crossfade(300)
        placeholder(PlaceholderDrawable())
        error(PlaceholderDrawable())
        // configure runs after the defaults, so it can replace them. The listener is set
        // afterwards and replaces any listener that configure adds. Cancellation invokes no
        // callback.
        configure?.invoke(this)
        listener(CallbackRequestListener(callback, callback))
    }.build()
    imageLoader.enqueue(request)
}

/** loadImage with a drawable resource shown while loading and on failure. */
fun ImageView.loadImage(c: Any?, @DrawableRes placeholder: Int) = loadImage(c, null) {
    it.placeholder(placeholder)
    it.error(placeholder)
}
