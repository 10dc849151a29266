/*
 * Saves a profile through the DAO, replacing any existing row that has the same key.
 */
package app.profile

import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.base.room.robot.RobotRepositoryImpl

internal suspend fun updateProfileCoroutine(profile: CacheProfile) = RobotRepositoryImpl.cacheDao.insertProfile(profile)
