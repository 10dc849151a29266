/*
 * Fetches the cached profile row for the given cache_id, or null when no row exists.
 */
package app.profile

import com.prirazo.john.base.room.robot.RobotRepositoryImpl

internal suspend fun loadDatabaseProfileCoroutine(id: String) = RobotRepositoryImpl.cacheDao.findProfileSuspend(id)
