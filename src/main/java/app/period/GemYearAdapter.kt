/*
 * Year picker that lists every year from 2025 through the current year between two null padding
 * entries. selectYear redraws the previous and new selected rows.
 */
package app.period

import app.base.ui.setItems
import app.base.ui.BaseListAdapter
import com.prirazo.john.databinding.ItemGemYearBinding
import java.util.Calendar

class GemYearAdapter : BaseListAdapter<Int?, ItemGemYearBinding>(null) {
    init {
        val list = buildList<Int?> {
            add(null)
            val nowYear = Calendar.getInstance().get(Calendar.YEAR)
            // If the current year were before 2025, this range would be empty and the list would
            // hold only the two nulls.
            for (year in 2025..nowYear) {
                add(year)
            }
            add(null)
        }

        setItems(list)
    }

    /**
     * Starts at 0, which no entry matches, so the first selectYear call only redraws the new row.
     */
    var selectedYear = 0

    override fun bindItem(
        holder: BindingViewHolder,
        item: Int?,
        binding: ItemGemYearBinding,
        position: Int,
    ) {
        binding.root.text = item?.toString().orEmpty()
    }

    fun selectYear(year: Int) {
        if (year != selectedYear) {
            val indexOfOld = items.indexOf(selectedYear)
            selectedYear = year
            val indexOfNew = items.indexOf(year)

            if (indexOfOld >= 0) notifyItemChanged(indexOfOld)
            if (indexOfNew >= 0) notifyItemChanged(indexOfNew)
        }
    }
}
