/*
 * Returns a copy of the cache with isPublic set to false and every other field unchanged.
 */
package app.createrole

import com.prirazo.john.base.room.cr.CreateRoleCache

object ClearCacheFlagAction : (CreateRoleCache) -> CreateRoleCache {

    override fun invoke(cache: CreateRoleCache): CreateRoleCache {
        return cache.copy(
            isPublic = false
        )
    }
}
