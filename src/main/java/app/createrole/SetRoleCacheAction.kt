/*
 * Returns a copy of the cache with nsfw set to true and every other field unchanged.
 */
package app.createrole

import com.prirazo.john.base.room.cr.CreateRoleCache

object SetRoleCacheAction : (CreateRoleCache) -> CreateRoleCache {

    override fun invoke(cache: CreateRoleCache): CreateRoleCache {
        return cache.copy(
            nsfw = true
        )
    }
}
