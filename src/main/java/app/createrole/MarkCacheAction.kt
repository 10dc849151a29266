/*
 * Returns a copy of the cache with isPublic set to true and every other field unchanged.
 */
package app.createrole

import com.prirazo.john.base.room.cr.CreateRoleCache

object MarkCacheAction : (CreateRoleCache) -> CreateRoleCache {

    override fun invoke(cache: CreateRoleCache): CreateRoleCache {
        return cache.copy(
            isPublic = true,
        )
    }
}
