/*
 * Renders one background image per row for a settings list. Each bind resets the blur and overlay
 * layers, loads the image, and shows the item's isCheck flag. It also marks the row when its URL
 * equals selectedUrl, then installs handler objects for row, delete and edit taps, each built from
 * the item and this adapter. selectedUrl is read only while binding, so a change shows up after
 * the rows are rebound.
 */
package app.ui.background

import android.view.View
import app.base.ui.BaseListAdapter
import app.image.loadImage
import app.click.ClickListenerWrapper
import com.prirazo.john.databinding.ItemBackgroundSettingBinding
import com.prirazo.john.ui.chat.models.BackgroundItem
import com.soleman.boylove.R

class BackgroundSettingAdapter(
    owner: Any?
) : BaseListAdapter<BackgroundItem, ItemBackgroundSettingBinding>(owner) {

    /**
     * Compared with each item's imgUrl using ==, so every item that shares that URL shows the
     * mark.
     */
    var selectedUrl: String? = null
    var onSelect: ((BackgroundItem, Int) -> Unit)? = null
    var onItemClick: ((BackgroundItem, Int) -> Unit)? = null
    var onDeleteClick: ((BackgroundItem) -> Unit)? = null

    override fun bindItem(
        holder: BindingViewHolder,
        item: BackgroundItem?,
        binding: ItemBackgroundSettingBinding,
        position: Int
    ) {
        val holderBinding = holder.binding
        // A null item returns before any view is set, so the row keeps whatever it showed when it
        // was last bound.
        item ?: return

        // Hide all overlays before rendering the item
        binding.blurView.visibility = View.GONE
        // The layout is shared with CardAdapter, which shows these layers for locked cards, so
        // they are hidden on every bind here.
        binding.overlay.visibility = View.GONE

        // Load the background image
        binding.image.loadImage(item.imgUrl, R.drawable.default_hold_normal)

        // Show or hide checkbox and edit button based on selection state
        binding.checkBox.isSelected = item.isCheck
        binding.editButton.visibility = if (item.isCheck) View.VISIBLE else View.GONE

        // Show selected mark if this image is currently selected
        binding.selectedMark.visibility = if (item.imgUrl == selectedUrl) View.VISIBLE else View.GONE

        // Always show delete button
        binding.deleteButton.visibility = View.VISIBLE

        // Setup click handlers
        binding.root.setOnClickListener(
            ClickListenerWrapper(
                BackgroundItemSelectClick(
                    item = item,
                    adapter = this,
                    position = position
                )
            )
        )

        holderBinding.deleteButton.setOnClickListener(
            ClickListenerWrapper(
                BackgroundDeleteClick(
                    adapter = this,
                    item = item
                )
            )
        )

        holderBinding.editButton.setOnClickListener(
            ClickListenerWrapper(
                BackgroundEditClick(
                    adapter = this,
                    item = item
                )
            )
        )
    }
}
