/*
 * Deletes the role being previewed. It removes the server draft when one exists, deletes the local
 * Room record, tells listeners to refresh and closes the screen.
 */
package app.createrole

import app.api.UserApiClient
import app.bus.FlowBus
import app.bus.post
import app.util.RefreshEvent
import com.prirazo.john.base.room.cr.CreateRoleDatabase
import com.prirazo.john.ui.cr.CRPreviewActivity
import kotlinx.coroutines.CoroutineScope

class DeleteRoleCoroutine(private val activity: CRPreviewActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A createId of zero or less means there is no server id to delete, so no remote call is
        // made.
        if (activity.viewModel.roleCache.createId > 0) {
            // runCatching absorbs a failing remote call, so the local delete and the close still
            // happen.
            runCatching {
                UserApiClient.api.deleteUserRole(mapOf("draft_id_list" to activity.viewModel.roleCache.createId.toString()))
            }
        }

        // The local record is keyed by roleId, which is separate from the server's createId.
        CreateRoleDatabase.roleCacheDao().deleteById(activity.viewModel.roleId)
        FlowBus.post(RefreshEvent)

        activity.finish()
    }
}
