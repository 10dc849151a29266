/*
 * Sends the payload to create a bot when createId is -1 or less, or to update it otherwise, then
 * deletes the local draft.
 */
package app.createrole

import app.api.UserApiClient
import com.prirazo.john.base.room.cr.CreateRoleDatabase
import com.prirazo.john.base.room.robot.RobotRepositoryImpl

suspend fun CreateRoleViewModel.submitCoroutine(payload: Map<String, Any>) {
    // The also block attaches only to the updateBot call, so the profile refresh happens only on
    // update.
    if (roleCache.createId <= -1) UserApiClient.api.createBot(payload) else UserApiClient.api.updateBot(
        payload
    )
        .also {
            //更新角色信息
            RobotRepositoryImpl.refreshProfile(roleCache.createId)
        }
    CreateRoleDatabase.roleCacheDao().deleteById(roleCache.roleId)
}
