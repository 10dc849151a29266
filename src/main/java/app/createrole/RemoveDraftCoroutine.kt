/*
 * Discards the current role draft. It deletes the draft on the server when it has a positive
 * createId, ignoring failures, then removes the local entries, posts RefreshEvent and finishes the
 * activity.
 */
package app.createrole

import app.api.UserApiClient
import app.bus.post
import app.util.RefreshEvent
import com.prirazo.john.base.room.cr.CreateRoleDatabase
import com.prirazo.john.ui.cr.CRActivity

suspend fun removeDraft(activity: CRActivity) {
    if (activity.viewModel.roleCache.createId > 0) {
        runCatching {
            UserApiClient.api.deleteUserRole(
                mapOf("draft_id_list" to activity.viewModel.roleCache.createId.toString())
            )
        }
    }
    CreateRoleDatabase.roleCacheDao().deleteById(activity.viewModel.roleId)
    post(RefreshEvent)
    activity.finish()
}
