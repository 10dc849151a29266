/*
 * Suspends until storage write access is known, then starts downloading the chat result. On
 * Android Q and later the answer is true at once. Older versions launch the presenter's permission
 * request, and ContinuationResumer resumes the call with the result. A denied answer ends the call
 * without any effect.
 */
package app.chat2

import android.Manifest
import android.os.Build
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.download.startDownload
import app.download.TaskRegistry
import app.download.TaskRemover
import com.prirazo.john.bean.ChatDownLoad
import com.prirazo.john.ui.chat.DownActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class DownloadStartSuspend(val activity: DownActivity, val load: ChatDownLoad) {
    suspend fun run() {
        val hasPermission = suspendCancellableCoroutine<Boolean> { continuation ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (continuation.isActive) continuation.resume(true)
            } else {
                activity.presenter.callback = ContinuationResumer(continuation)
                activity.presenter.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        if (hasPermission) {
            val taskId = load.id
            val url = load.resultUrl
            if (url.isNotEmpty()) {
                // The job runs in the app-wide scope, so it keeps running after this call returns.
                // It is stored under the item id, and TaskRemover takes it out of the registry
                // when it completes.
                val job = AppScope.scope.launchSafety { startDownload(url) }
                TaskRegistry.tasks[taskId] = job
                job.addCompleteHandler { TaskRemover(taskId)(Unit) }
            }
            // Refreshes every row, including when the URL was empty and nothing was started.
            activity.adapter.notifyDataSetChanged()
        }
    }
}
