/*
 * Copies image permission and intimacy value from a successful compact stream state onto a cached
 * profile; any other state throws a ClassCastException on invoke.
 */
package app.chat.vm

import com.prirazo.john.base.room.robot.CacheProfile
import app.chat.sse.CompactStream

class ProfileUpdater(private val compactMessage: CompactStream.CompactState) : (CacheProfile) -> Unit {
    override fun invoke(cachedProfile: CacheProfile) {
        val message = (compactMessage as CompactStream.CompactState.Success).content
        cachedProfile.canGetImage = message.canGetImage
        cachedProfile.intimacyValue = message.intimacyValue
    }
}
