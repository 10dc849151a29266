/*
 * Fetches the role tags inside CoroutineLauncher.runOn and replaces the activity's userTags with
 * the returned list; no view is updated here.
 */
package app.login.callbacks

import app.api.UserApiClient
import app.util.CoroutineLauncher
import com.prirazo.john.ui.login.UpdateUserActivity

class UpdateUserTagsJob(private val activity: UpdateUserActivity) {
    suspend fun run() = CoroutineLauncher.runOn {
        UpdateUserTagsFetch(activity).fetch()
    }

    class UpdateUserTagsFetch(private val activity: UpdateUserActivity) {
        suspend fun fetch() {
            activity.userTags = UserApiClient.api.getRoleTags()
        }
    }
}
