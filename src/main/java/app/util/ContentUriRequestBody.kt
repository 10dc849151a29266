/*
 * Request body that streams a content Uri through the ContentResolver when it is written, so a
 * picked file is uploaded without being copied first. An unknown size is sent as -1 (chunked).
 */
package app.util

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class ContentUriRequestBody(
    private val mediaType: MediaType?,
    private val size: Long?,
    private val contentResolver: ContentResolver,
    private val uri: Uri,
) : RequestBody() {

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = size ?: -1L

    override fun writeTo(sink: BufferedSink) {
        val input = contentResolver.openInputStream(uri) ?: throw java.io.IOException("Cannot open $uri")
        input.source().use { sink.writeAll(it) }
    }
}
