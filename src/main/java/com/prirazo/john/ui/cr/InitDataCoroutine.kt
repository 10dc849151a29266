/*
 * Suspends while collecting the view model's role cache, building a RoleCacheBinder to refresh the
 * preview screen for every emitted value.
 */
package com.prirazo.john.ui.cr

import kotlinx.coroutines.flow.collectLatest

class InitDataCoroutine(private val activity: CRPreviewActivity) {

    suspend fun collectRoleCache() {
        activity.run {
            viewModel.roleCacheStateFlow.collectLatest { cache ->
                RoleCacheBinder(this, cache).bind()
            }
        }
    }
}
