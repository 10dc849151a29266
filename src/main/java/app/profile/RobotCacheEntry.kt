/*
 * Pairs a cached profile with its creation time; isRemote defaults to true.
 */
package app.profile

import com.prirazo.john.base.room.robot.CacheProfile

data class RobotCacheEntry(val profile: CacheProfile, val createdAt: Long, val isRemote: Boolean = true)
