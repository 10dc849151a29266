/*
 * Uploads, concurrently, each photo card that has no url yet, and stores each returned url on its
 * card. Each success also raises the first count in the view model's validationState.
 */
package app.createrole

import android.net.Uri
import app.util.upload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update
import java.io.File

// Uploads every photo that has no url yet; true only when all of them succeeded.
suspend fun CoroutineScope.uploadPhotos(viewModel: CreateRoleViewModel): Boolean {
    // An empty list gives true, because all() over no results is true.
    val list = viewModel.roleCache.cardList.filter { it.url.isEmpty() }
    return list.map {
        async {
            try {
                val upload = Uri.fromFile(File(it.localPath)).upload("image")
                // A blank upload result counts as a failure and leaves the card's url empty.
                val url = upload.ifBlank { null }
                url?.let { result ->
                    it.url = result
                    viewModel.validationStateFlow.update {
                        it.first + 1 to it.second
                    }
                }
                url != null
            } catch (e: Throwable) {
                false
            }
        }
    }.awaitAll().all { it }
}
