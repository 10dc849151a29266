/*
 * Caches a ShareCode fetched from UserApiClient and shares plain text through a send intent.
 * fetchShareConfig returns a launch with an empty body once the code is cached. Otherwise it
 * reuses a fetch job that is still running, or starts and stores a new one on Dispatchers.IO.
 */
package app.helper

import android.content.Intent
import app.api.UserApiClient
import com.prirazo.john.bean.ShareCode
import app.context.AppContext
import app.coroutine.AppScope
import app.coroutine.LaunchCoroutine
import app.coroutine.launchSafety
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.CoroutineLauncher

object TaskCenterHelper {
    var shareCode: ShareCode? = null
    private var fetchJob: LaunchCoroutine<*>? = null

    fun fetchShareConfig(): LaunchCoroutine<*> {
        if (shareCode != null) {
            return AppScope.launchSafety(null) { }
        }

        // Returning the active job keeps overlapping callers from sending duplicate requests.
        fetchJob?.let { job ->
            if (job.isActive) return job
        }

        val job = AppScope.launchSafety(null) {
            withContext(Dispatchers.IO) {
                CoroutineLauncher.Launch {
                    shareCode = UserApiClient.api.getShareCodeInfo(emptyMap())
                }
            }
        }

        fetchJob = job
        return job
    }

    fun shareText(text: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "text/plain"
            // NEW_TASK is required because the intent is started from the application context
            // rather than an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppContext.appContext.startActivity(intent)
        }.onFailure {
            it.printStackTrace()
        }
    }
}
