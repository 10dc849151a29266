/*
 * Suspending loop that copies every value from the view model's pagerPosition flow onto binding.m
 * until its coroutine is cancelled.
 */
package app.home

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the ViewModel's pager position and applies it to the ViewPager.
 */
internal class HomePagerObserver(private val fragment: HomeFragment) {

    suspend fun observePager() {
        // Each position is applied with smooth scrolling off (false), so the page changes without
        // animation.
        fragment.homeViewModel.pagerPosition.collectLatest { position ->
            fragment.binding.m.setCurrentItem(position, false)
        }
    }
}
