/*
 * Suspends while RobotRepositoryImpl applies the given update, which may be null, to profile id.
 */
package app.profile

import app.chat.RoleProfileUpdate
import com.prirazo.john.base.room.robot.RobotRepositoryImpl

internal suspend fun applyUpdateCoroutine(id: Int, update: RoleProfileUpdate?) {
    RobotRepositoryImpl.updateProfile(id) { update?.invoke(this) }
}
