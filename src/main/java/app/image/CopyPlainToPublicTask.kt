/*
 * Copies a file into the shared Documents area, in a folder named after the app_name string. Below
 * Android Q it copies the file directly and then sends a media-scan broadcast. On Q and later it
 * inserts a MediaStore Files entry and streams the bytes into it. The run method is the only entry
 * point, and it does its blocking I/O on whichever dispatcher the caller uses. Several cases end
 * the task silently: missing permission, a null URI or stream, or any Throwable on the newer path.
 */
package app.image

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import app.context.appContext
import com.soleman.boylove.R
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 将纯文本文件复制到公共 Documents 目录的任务
 */
class CopyPlainToPublicTask(val file: File) {
    lateinit var scope: CoroutineScope

    suspend fun run() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Without write permission on older versions nothing is copied and nothing is
            // reported.
            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) return
            val publicPictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val appName = appContext.getString(R.string.app_name)
            // For example, app name "Notes" and "a.txt" give "Notes/Notes_123.txt", where the
            // number is the current millisecond time.
            val newFileName = "$appName/${appName}_${System.currentTimeMillis()}.${file.extension}"
            val dest = File(publicPictures, newFileName)

            // Kotlin's copyTo creates the missing parent folder, and it throws if the target
            // already exists because overwrite defaults to false; this branch does not catch that
            // exception.
            file.copyTo(dest)
            if (dest.exists()) {
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = Uri.parse("file://${dest.absolutePath}")
                // The broadcast asks the media scanner to index the new file so it becomes visible
                // in the shared listing.
                appContext.sendBroadcast(mediaScanIntent)
            }
        } else {
            val values = ContentValues().apply {
                put(MediaStore.Files.FileColumns.DISPLAY_NAME, this@CopyPlainToPublicTask.file.name)
                put(MediaStore.Files.FileColumns.MIME_TYPE, "text/plain")
            }
            val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            // The newer path keeps the source file name, unlike the timestamped name used on older
            // versions.
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/" + appContext.getString(R.string.app_name))
            // IS_PENDING 1 keeps the entry hidden from other apps until the content has been
            // written.
            values.put(MediaStore.Files.FileColumns.IS_PENDING, 1)
            val contentResolver = appContext.contentResolver
            try {
                val item = contentResolver.insert(collection, values) ?: return
                val outputStream = contentResolver.openOutputStream(item) ?: return
                outputStream.use { out ->
                    this@CopyPlainToPublicTask.file.inputStream().use { inputStream -> inputStream.copyTo(out) }
                    // Clearing the values first makes the update change only IS_PENDING, not the
                    // name or path.
                    values.clear()
                    values.put(MediaStore.Files.FileColumns.IS_PENDING, 0)
                    contentResolver.update(item, values, null, null)
                }
            } catch (e: Throwable) {
                // 复制失败时忽略
            }
        }
    }
}
