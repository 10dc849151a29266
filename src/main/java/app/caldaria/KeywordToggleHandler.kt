/*
 * Toggles a keyword chip on tap. A chip already in the selection is dropped, and any other chip
 * goes through CardOptionAdapter.addKeyword, which enforces maxCount.
 */
package app.caldaria

import com.prirazo.john.bean.CardOption
import com.prirazo.john.bean.OptionName
import com.prirazo.john.databinding.ItemCiKeywordBinding

class KeywordToggleHandler(
    private val keywordAdapter: KeywordAdapter,
    private val binding: ItemCiKeywordBinding,
    private val maxCount: Int,
    private val owner: CardOptionAdapter,
    private val option: CardOption,
) : Function2<Any, Int, Unit> {
    override fun invoke(data: Any, position: Int) {
        val item = data as OptionName
        val selected = keywordAdapter.selected
        if (selected.contains(item)) {
            selected.remove(item)
            // User-added entries exist only while selected, so deselecting one also removes its
            // chip.
            if (item.selected) {
                keywordAdapter.removeItem(item)
            }
            keywordAdapter.notifyDataSetChanged()
            binding.editText.isEnabled = selected.size < maxCount
            // The add button also needs non-blank text, matching AddButtonWatcher.
            binding.addButton.isEnabled = selected.size < maxCount && binding.editText.text.toString().isNotBlank()
            owner.onChanged?.invoke(option.code, selected)
            binding.title.text = "${option.nameEn} (${selected.size}/$maxCount)"
        } else {
            CardOptionAdapter.addKeyword(keywordAdapter, maxCount, option, binding, owner, item)
        }
    }
}
