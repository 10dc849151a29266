/*
 * Copies a file into the shared Pictures area, using random three-digit numbers to vary its
 * location. Below Android Q it writes the file directly to Pictures/u and broadcasts a media scan.
 * On Q and later it inserts a MediaStore image entry, streams the bytes in and then clears the
 * pending flag. Missing permission or a null URI or stream ends the task silently, and errors on
 * the newer path are swallowed.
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
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 原文件复制任务类
 */
class CopyToPublicTask(val file: File) {
    lateinit var scope: CoroutineScope

    suspend fun run() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) return
            val publicPictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val subFolder = "u"
            // The prefix comes from 100..999; for example, "photo.jpg" may become
            // "u/482_photo.jpg".
            val newFileName = "$subFolder/${(100..999).random()}_${file.name}"
            val dest = File(publicPictures, newFileName)
            // copyTo creates Pictures/u if needed and throws if the target name already exists;
            // that exception is not caught here.
            file.copyTo(dest)
            if (dest.exists()) {
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = Uri.parse("file://${dest.absolutePath}")
                appContext.sendBroadcast(mediaScanIntent)
            }
        } else {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/*")
            }
            // The external image collection is used while storage is mounted, otherwise the
            // internal one.
            val collection = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) 
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI 
            else MediaStore.Images.Media.INTERNAL_CONTENT_URI
            // A separately drawn number picks the folder itself, so a call may write to
            // Pictures/u_731 and the next to Pictures/u_208.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/u_${(100..999).random()}")
            // The pending flag hides the entry until the copy is finished.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            val contentResolver = appContext.contentResolver
            try {
                val item = contentResolver.insert(collection, values) ?: return
                val outputStream = contentResolver.openOutputStream(item) ?: return
                outputStream.use { out ->
                    file.inputStream().use { inputStream -> inputStream.copyTo(out) }
                    // Only IS_PENDING is sent back, so the display name and path stay as inserted.
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver.update(item, values, null, null)
                }
            } catch (e: Throwable) {
                // 复制失败时忽略
            }
        }
    }
}
