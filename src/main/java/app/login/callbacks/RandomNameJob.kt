/*
 * Loads suggested user names and stores them on the activity, then switches to the main dispatcher
 * to update the views. The random-name button is shown only when names exist, and an empty name
 * field is filled with a name picked at random.
 */
package app.login.callbacks

import android.view.View
import app.api.UserApiClient
import kotlin.random.Random
import app.util.CoroutineLauncher
import com.prirazo.john.ui.login.UpdateUserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RandomNameJob(private val activity: UpdateUserActivity) {
    suspend fun run() = CoroutineLauncher.runOn {
        RandomNameLoader(activity).load()
    }

    class RandomNameLoader(private val activity: UpdateUserActivity) {
        suspend fun load() {
            val response = UserApiClient.api.getUserNames()
            // A response without a "list" key gives an empty list, which hides the button.
            activity.randomNames = response.getOrDefault("list", emptyList())
            // Views must be changed on the main thread, so the code switches there after the
            // network call.
            withContext(Dispatchers.Main) {
                RandomNameApplier(activity).applyToBinding()
            }
        }

        class RandomNameApplier(private val activity: UpdateUserActivity) {
            fun applyToBinding() {
                activity.binding.btnRandomName.visibility = if (activity.randomNames.isNotEmpty()) View.VISIBLE else View.GONE
                // Text the user has already typed is never overwritten.
                if (activity.binding.editName.text.isNullOrBlank() && activity.randomNames.isNotEmpty()) {
                    activity.binding.editName.setText(activity.randomNames.random(Random(System.currentTimeMillis())))
                }
            }
        }
    }
}
