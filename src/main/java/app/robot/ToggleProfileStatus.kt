/*
 * Flips a cached profile's isCollect flag: 1 becomes 0 and any other value becomes 1.
 */
package app.robot

import com.prirazo.john.base.room.robot.CacheProfile

val ToggleProfileStatus = { profile: CacheProfile ->
    profile.isCollect = if (profile.isCollect == 1) 0 else 1
}
