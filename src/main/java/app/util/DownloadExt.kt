/*
 * Turns a Uri into a remote URL by uploading it as a single multipart form part on the IO
 * dispatcher. Web Uris come back unchanged. For other Uris, the content resolver supplies a
 * display name, a MIME type and a size, which feed ContentUriRequestBody and MultipartBody.Part.
 * The API response is parsed as JSON and its data.url is returned, with an empty string for any
 * failed or blank response.
 */
package app.util

import android.net.Uri
import android.provider.OpenableColumns
import app.context.AppContext
import app.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import org.json.JSONObject

suspend fun Uri.upload(partName: String): String = withContext(Dispatchers.IO) {
    // The Uri is already remote, so its own string is the result and no request is made.
    if (scheme.equals("http") || scheme.equals("https")) return@withContext this@upload.toString()

    val context = AppContext.getAppContext()
    val contentResolver = context.contentResolver!!

    var fileName: String? = null
    if (scheme == "content") {
        // use 块确保 cursor 被关闭
        contentResolver.query(this@upload, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (columnIndex != -1) {
                    fileName = cursor.getString(columnIndex)
                }
            }
        }
    }
    
    // Falls back to the last path segment, then to a generated image_<millis>.jpg name when the
    // Uri has no path.
    if (fileName == null) {
        fileName = this@upload.lastPathSegment ?: "image_${System.currentTimeMillis()}.jpg"
    }

    // Unknown types fall back to application/octet-stream.
    val mediaType = (contentResolver.getType(this@upload) ?: "application/octet-stream").toMediaType()

    var fileSize: Long? = null
    if (scheme == "content") {
        // use 块确保 cursor 被关闭
        contentResolver.query(this@upload, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (columnIndex != -1) {
                    fileSize = cursor.getLong(columnIndex)
                }
            }
        }
    }

    val requestBody = ContentUriRequestBody(
        mediaType,
        fileSize, // Pass the determined file size (can be null)
        contentResolver,
        this@upload
    )

    val part = MultipartBody.Part.createFormData(
        partName, // Use partName parameter
        fileName,
        requestBody
    )
    // Any error thrown by the call or the JSON parsing yields an empty string instead of
    // propagating.
    runCatching {
        val (res, data, errorBody) = ApiClient.service.upload(part)
        try {
            if (!res.isSuccessful) {
                return@withContext ""
            }
            val text = data?.use { it.string() } ?: ""

            if (text.isBlank()) {
                return@withContext ""
            }
            JSONObject(text).optJSONObject("data")?.optString("url") ?: ""
        } finally {
            errorBody?.close()
        }
    }.getOrElse {
        ""
    }
}
