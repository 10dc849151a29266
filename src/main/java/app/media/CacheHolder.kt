/*
 * Holds one process-wide SimpleCache reference; @Volatile makes writes visible across threads.
 */
package app.media

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.SimpleCache

@UnstableApi
object CacheHolder {
    @Volatile var cache: SimpleCache? = null
}
