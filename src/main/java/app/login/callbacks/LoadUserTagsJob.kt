/*
 * Reloads the role tags into the activity's tagList inside CoroutineLauncher.runOn, then gives
 * that list to the activity's TagAdapter.
 */
package app.login.callbacks

import app.api.UserApiClient
import app.base.ui.setItems
import app.util.CoroutineLauncher
import com.prirazo.john.ui.login.TagUserActivity

class LoadUserTagsJob(private val activity: TagUserActivity) {
    suspend fun run() {
        CoroutineLauncher.runOn {
            UserTagsCollector(activity).collect()
        }
        // This runs after the runOn call returns, so the adapter gets tagList as it stands at that
        // point.
        val adapter = activity.adapter.value as TagUserActivity.TagAdapter
        adapter.setItems(activity.tagList)
    }

    class UserTagsCollector(private val activity: TagUserActivity) {
        suspend fun collect() {
            // The list is cleared before the fetch, so if getRoleTags throws, the list stays
            // empty.
            activity.tagList.clear()
            activity.tagList.addAll(UserApiClient.api.getRoleTags())
        }
    }
}
