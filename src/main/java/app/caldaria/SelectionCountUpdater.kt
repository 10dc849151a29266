/*
 * Recomputes a keyword card's limit state after a removal: it turns input off when the selection
 * is full, reports the selection to the owner and refreshes the count title.
 */
package app.caldaria

import com.prirazo.john.bean.CardOption
import com.prirazo.john.databinding.ItemCiKeywordBinding

class SelectionCountUpdater(
    private val binding: ItemCiKeywordBinding,
    private val keywordAdapter: KeywordAdapter,
    private val maxCount: Int,
    private val owner: CardOptionAdapter,
    private val option: CardOption,
) : Function0<Unit> {
    override fun invoke() {
        val selected = keywordAdapter.selected
        // With maxCount 3 and three keywords selected, both the field and the add button turn off.
        binding.editText.isEnabled = selected.size < maxCount
        binding.addButton.isEnabled = selected.size < maxCount && !binding.editText.text.isNullOrBlank()
        owner.onChanged?.invoke(option.code, selected)
        binding.title.text = "${option.nameEn} (${selected.size}/$maxCount)"
    }
}
