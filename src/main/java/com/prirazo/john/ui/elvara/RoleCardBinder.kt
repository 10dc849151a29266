/*
 * Binds one MyCard row of the duet-shot list: it loads the cover image, hides the badge, and wires
 * the row and its delete button to click actions from this package, each wrapped in
 * ClickListenerWrapper.
 */
package com.prirazo.john.ui.elvara

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseLoadAdapter
import app.click.ClickUtils.ClickListenerWrapper
import com.prirazo.john.bean.MyCard
import com.prirazo.john.databinding.ItemRoleCardBinding
import app.image.loadImage

class RoleCardBinder(
    private val listFragment: DuetShotFragment, comparator: CardDiffCallback
) : BaseLoadAdapter<MyCard, ItemRoleCardBinding>(comparator) {
  override fun bindItem(
      holder: BindingViewHolder<ItemRoleCardBinding>, item: MyCard?,
      binding: ItemRoleCardBinding, position: Int
  ) {
    // A null item returns early, so the recycled view keeps whatever it showed before.
    if (item == null) return
    binding.cover.loadImage(item.imgUrl)
    val badge: View = binding.badge
    // The badge is set to GONE on every bind, so a recycled row never keeps a visible badge.
    badge.visibility = View.GONE
    val root: View = binding.root
    // The position is read at tap time, as rows move without a rebind when a card is removed.
    root.setOnClickListener(ClickListenerWrapper { v ->
      val currentPosition = holder.bindingAdapterPosition
      if (currentPosition != RecyclerView.NO_POSITION) {
        CardPreviewClickListener(listFragment, currentPosition, this@RoleCardBinder).invoke(v)
      }
    })
    val deleteButton: View = binding.deleteButton
    val deleteAction: ShowDeleteDialogAction = ShowDeleteDialogAction(listFragment, item)
    deleteButton.setOnClickListener(ClickListenerWrapper(deleteAction))
  }
}
