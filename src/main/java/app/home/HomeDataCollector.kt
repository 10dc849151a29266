/*
 * Forwards each item list emitted by the home view model to binding.f as one posted task per
 * emission, so the work runs on that view's UI thread rather than in the collecting coroutine.
 */
package app.home

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's items and posts each emission to the binding's view.
 */
internal class HomeDataCollector(private val fragment: HomeFragment) {

    suspend fun collectItems() {
        // collectLatest cancels the block for an older list when a newer one arrives, but post
        // returns at once, so tasks that were already posted still run.
        fragment.homeViewModel.tabs.collectLatest { items ->
            fragment.binding.f.post { fragment.tabsAdapter.notifyDataSetChanged() }
        }
    }
}
