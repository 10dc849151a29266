/*
 * Shows models as a single-choice list with one highlighted row whose title scrolls as a marquee.
 * Selection moves through setSelectedPosition, which rebinds only the old and new rows.
 */
package app.caldaria

import android.text.TextUtils
import app.base.ui.BaseListAdapter
import app.image.loadImage
import app.click.ClickHelper.ClickListenerWrapper
import com.prirazo.john.bean.CardModel
import com.prirazo.john.databinding.ItemModelIBinding
import com.soleman.boylove.R

class ModelAdapter : BaseListAdapter<CardModel, ItemModelIBinding>(null) {

    /**
     * Starts at 0, so the first model is highlighted before any choice is made.
     */
    var selectedIndex = 0

    override fun bindItem(
        holder: BindingViewHolder,
        item: CardModel?,
        binding: ItemModelIBinding,
        position: Int,
    ) {
        val model = item ?: return
        binding.rootLayout.isSelected = selectedIndex == position
        binding.titleView.isSelected = selectedIndex == position
        binding.avatar.loadImage(model.image, R.drawable.default_hold_avatar_big)
        binding.titleView.text = model.name
        // Only the selected row scrolls as a marquee, and the rest end in an ellipsis. The marquee
        // also needs the selected state and horizontal scrolling set below, and a limit of -1
        // repeats it without end.
        binding.titleView.ellipsize =
            if (selectedIndex == position) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
        binding.titleView.isSelected = selectedIndex == position
        binding.titleView.marqueeRepeatLimit = -1
        binding.titleView.setHorizontallyScrolling(true)
        binding.rootLayout.setOnClickListener(ClickListenerWrapper(ModelSelectClick(this, position, model)))
    }

    fun setSelectedPosition(position: Int) {
        // The current index and anything outside the non-null items are ignored. For example,
        // moving from 2 to 5 rebinds just rows 2 and 5.
        if (position == selectedIndex || position < 0 || position >= items.filterNotNull().size) {
            return
        }
        val previous = selectedIndex
        selectedIndex = position
        notifyItemChanged(previous)
        notifyItemChanged(selectedIndex)
    }

    companion object {
        fun selectByValue(adapter: ModelAdapter, value: String) {
            // The first model with that value wins, and no match leaves the selection unchanged.
            val index = adapter.items.filterNotNull().indexOfFirst { it.value == value }
            if (index >= 0) {
                adapter.setSelectedPosition(index)
            }
        }
    }
}
