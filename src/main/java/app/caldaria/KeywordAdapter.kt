/*
 * Shows one card's keyword chips and holds that card's selection, which every handler in this
 * package reads and changes directly.
 */
package app.caldaria

import android.view.View
import app.base.ui.BaseListAdapter
import app.click.ClickHelper.ClickListenerWrapper
import com.prirazo.john.bean.OptionName
import com.prirazo.john.databinding.ItemKeywordOptionBinding

class KeywordAdapter : BaseListAdapter<OptionName, ItemKeywordOptionBinding>(null) {

    /**
     * Chips are highlighted by membership in this list, while the remove icon follows each entry's
     * own selected flag, which marks user-added entries.
     */
    val selected: MutableList<OptionName> = mutableListOf()
    /**
     * CardOptionAdapter sets this on each bind, and remove clicks call it to refresh the card.
     */
    var countUpdater: SelectionCountUpdater? = null

    override fun bindItem(
        holder: BindingViewHolder,
        item: OptionName?,
        binding: ItemKeywordOptionBinding,
        position: Int,
    ) {
        val option = item ?: return
        binding.textView.text = option.nameEn
        val isSelected = selected.contains(option)
        binding.rootLayout.isSelected = isSelected
        binding.textView.isSelected = isSelected
        binding.removeIcon.visibility = if (option.selected) View.VISIBLE else View.GONE
        binding.removeIcon.setOnClickListener(ClickListenerWrapper(KeywordRemoveClick(this, option)))
    }
}
