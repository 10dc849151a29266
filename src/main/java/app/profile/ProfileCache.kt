/*
 * Thread-safe map of cache entries keyed by unique id, with five-minute and ten-minute durations
 * exposed as millisecond constants.
 */
package app.profile

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class ProfileCache {
    @JvmField val entries = ConcurrentHashMap<String, RobotCacheEntry>()

    fun getEntry(uniqueId: String): RobotCacheEntry? = entries[uniqueId]

    companion object {
        /**
         * Equals 300,000 ms; freshMillis equals 600,000 ms.
         */
        @JvmField val ttlMillis = TimeUnit.MINUTES.toMillis(5)
        val freshMillis = TimeUnit.MINUTES.toMillis(10)
    }
}
