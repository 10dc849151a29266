/*
 * Lists gem-history types as (type, label) pairs and highlights the row whose type equals the
 * dialog's selectedType; the dialog, not the adapter, holds the selection.
 */
package app.mine.dialog

import app.base.ui.BaseListAdapter
import com.prirazo.john.databinding.ItemTypeGemBinding

internal class GemTypeAdapter(
    private val dialog: GemTypeDialog,
) : BaseListAdapter<Pair<Int, String>?, ItemTypeGemBinding>() {
    override fun bindItem(
        holder: BindingViewHolder,
        item: Pair<Int, String>?,
        binding: ItemTypeGemBinding,
        position: Int,
    ) {
        with(binding.typeText) {
            item ?: return
            val type = item.first
            text = item.second
            isSelected = type == dialog.selectedType

            // The listener reads the holder's position at tap time rather than the bind-time
            // position, so recycled or moved rows still map to the right item.
            binding.root.setOnClickListener(HolderClickListener(holder, this@GemTypeAdapter, dialog))
        }
    }

    fun updateSelected(type: Int, force: Boolean) {
        if (!force && dialog.selectedType == type) return

        val oldType = dialog.selectedType
        dialog.selectedType = type

        val items = items.toList()
        val index1 = items.indexOfFirst { it?.first == oldType }
        val index2 = items.indexOfFirst { it?.first == type }
        // indexOfFirst gives -1 for a type not in the list, so that side is skipped; switching
        // from -1 to 3 redraws only index 0 and the row for 3.
        index1.takeIf { it != -1 }?.let(::notifyItemChanged)
        index2.takeIf { it != -1 }?.let(::notifyItemChanged)
    }
}
