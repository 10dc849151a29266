/*
 * Loads the saved draft for the view model's role id, or a fresh one holding only that id, then
 * stores and emits it.
 */
package app.createrole

import com.prirazo.john.base.room.cr.CreateRoleCache
import com.prirazo.john.base.room.cr.CreateRoleDatabase
import kotlinx.coroutines.CoroutineScope

class LoadLocalCacheAction(private val viewModel: CreateRoleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var cache = CreateRoleDatabase.roleCacheDao().getById(viewModel.roleId)
        if (cache == null) cache = CreateRoleCache(roleId = viewModel.roleId)
        // Assigned before the emit so collectors that read roleCache see the same draft.
        viewModel.roleCache = cache
        viewModel.roleCacheStateFlow.emit(viewModel.roleCache)
    }
}
