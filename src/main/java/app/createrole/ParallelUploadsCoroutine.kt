/*
 * Uploads the role's avatar and its photos at the same time and returns a pair of the avatar
 * result and the photo result. The scope waits for both uploads before returning.
 */
package app.createrole

import android.net.Uri
import app.util.upload
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun CreateRoleViewModel.parallelUploads() = coroutineScope {
    val count = roleCache.cardList.size
    // Emits a starting pair of zero and the card count before any upload begins.
    validationStateFlow.emit(0 to count)
    val avatarDeferred: Deferred<Boolean> = async {
        withContext(Dispatchers.IO) {
            val path = roleCache.avatar
            // A blank path gives false. A path starting with "http" counts as already uploaded and
            // gives true without uploading.
            if (path.isBlank()) {
                return@withContext false
            } else if (path.startsWith("http")) {
                // already uploaded
                return@withContext true
            }
            return@withContext try {
                // Only a non-blank returned URL replaces the avatar path. A blank URL makes the
                // chain null, so the "== true" check yields false.
                Uri.fromFile(File(path)).upload("image").takeIf { url -> url.isNotBlank() }?.let { url ->
                    roleCache.avatar = url
                    true
                } == true
            } catch (e: Throwable) {
                // Any upload error is printed and reported as false instead of failing the scope.
                e.printStackTrace()
                false
            }
        }
    }
    val photosDeferred: Deferred<Boolean> = async {
        uploadPhotos(this@parallelUploads)
    }
    return@coroutineScope avatarDeferred.await() to photosDeferred.await()
}
