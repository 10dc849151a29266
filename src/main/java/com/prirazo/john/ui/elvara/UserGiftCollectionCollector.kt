/*
 * Mirrors viewModel.collections onto the activity: a non-empty list shows galleryLayout and goes
 * to the gallery adapter, while an empty one only hides the layout and leaves the adapter's items
 * untouched. collect() suspends while collecting.
 */
package com.prirazo.john.ui.elvara

import android.view.View
import app.base.ui.setItems
import kotlinx.coroutines.flow.collectLatest

class UserGiftCollectionCollector(private val activity: RobotGiftActivity) {
    suspend fun collect() {
        activity.viewModel.roleGallery.collectLatest { collections ->
            if (collections.isNotEmpty()) {
                activity.binding.galleryLayout.visibility = View.VISIBLE
                activity.galleryAdapter.setItems(collections)
            } else {
                activity.binding.galleryLayout.visibility = View.GONE
            }
        }
    }
}
