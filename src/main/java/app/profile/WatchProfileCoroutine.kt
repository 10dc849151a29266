/*
 * Collects profile changes for the cache id that ProfileKeys.keyOf derives from id, and calls
 * update for each non-null emission. Null emissions, as when the row is absent, are skipped.
 */
package app.profile

import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import util.ProfileKeys

internal suspend fun watchProfileCoroutine(id: Int, update: suspend (CacheProfile) -> Unit) {
    RobotRepositoryImpl.cacheDao.observeProfile(ProfileKeys.keyOf(id)).collect {
        if (it != null) {
            update(it)
        }
    }
}
