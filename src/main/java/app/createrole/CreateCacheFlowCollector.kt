/*
 * Copies each non-null cache from the flow into the view model and its screens; a null emission
 * keeps the previous cache.
 */
package app.createrole

import com.prirazo.john.base.room.cr.CreateRoleCache

class CreateCacheFlowCollector(private val viewModel: CreateRoleViewModel) : suspend (CreateRoleCache?) -> Unit {
    override suspend fun invoke(value: CreateRoleCache?) {
        if (value != null) {
            viewModel.roleCache = value
            viewModel.roleCacheStateFlow.value = value
        }
    }
}
