/*
 * Mirrors viewModel.gifts onto the activity: a non-empty list shows giftListLayout and goes to the
 * gift adapter, while an empty one only hides the layout and leaves the adapter's items as they
 * were. collect() suspends while collecting.
 */
package com.prirazo.john.ui.elvara

import android.view.View
import app.base.ui.setItems
import kotlinx.coroutines.flow.collectLatest

class GiftListCollector(private val activity: RobotGiftActivity) {
    suspend fun collect() {
        activity.viewModel.state.collectLatest { gifts ->
            if (gifts.isNotEmpty()) {
                activity.binding.giftListLayout.visibility = View.VISIBLE
                activity.giftAdapter.setItems(gifts)
            } else {
                activity.binding.giftListLayout.visibility = View.GONE
            }
        }
    }
}
