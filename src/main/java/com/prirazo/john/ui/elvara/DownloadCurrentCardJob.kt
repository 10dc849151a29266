/*
 * Saves the image of the card the preview ViewPager is showing, after checking that the page index
 * is a valid index into the adapter's items.
 */
package com.prirazo.john.ui.elvara

import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.databinding.ActivityPreviewBinding

class DownloadCurrentCardJob(
    private val activity: RobotPreviewActivity
) {
  operator fun invoke() {
    val binding: ActivityPreviewBinding = activity.getBinding()
    val currentItem: Int = binding.viewPager.currentItem
    // Example: with 3 items, index 3 fails the second check and nothing is saved, while index 2
    // saves the third card.
    if (currentItem >= 0) {
      val itemCount: Int = activity.adapter.items.size
      if (currentItem < itemCount) {
        val cards: List<CardItemInfo> = activity.adapter.items.toList()
        val card: CardItemInfo = cards[currentItem]
        activity.saveCardImage(card)
      }
    }
  }
}
