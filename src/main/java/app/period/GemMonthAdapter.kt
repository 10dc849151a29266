/*
 * Month picker list with a null entry at each end. populateMonths fills in months up to a limit
 * for the given year, and selectMonth redraws the previous and new selected rows.
 */
package app.period

import app.base.ui.setItems
import app.base.ui.BaseListAdapter
import com.prirazo.john.databinding.ItemGemMonthBinding

class GemMonthAdapter : BaseListAdapter<Int?, ItemGemMonthBinding>(null) {
    var selectedMonth = 0

    override fun bindItem(
        holder: BindingViewHolder,
        item: Int?,
        binding: ItemGemMonthBinding,
        position: Int,
    ) {
        binding.root.text = item?.toString()?.let { it.padStart(2, '0') }.orEmpty()
    }

    fun selectMonth(month: Int) {
        if (month != selectedMonth) {
            // Indices include the leading null, so month 1 is at index 1. A value that is not in
            // the list gives -1 and that row is skipped.
            val indexOfOld = items.indexOf(selectedMonth)
            selectedMonth = month
            val indexOfNew = items.indexOf(month)

            if (indexOfOld >= 0) notifyItemChanged(indexOfOld)
            if (indexOfNew >= 0) notifyItemChanged(indexOfNew)
        }
    }


    fun populateMonths(year: Int) {
        val today = android.icu.util.Calendar.getInstance()
        val currentYear = java.util.Calendar.getInstance()[java.util.Calendar.YEAR]
        // For the current year the list stops at the current month, for example 4 in April; any
        // other year gets all 12 months.
        val months = if (year == currentYear) {
            today[android.icu.util.Calendar.MONTH] + 1
        } else {
            12
        }
        // Reset selected month if it exceeds actual number of months (e.g., switching from a full year to current year)
        if (selectedMonth > months) selectedMonth = months

        val list = buildList<Int?> {
            add(null)
            for (i in 1..months) {
                add(i)
            }
            add(null)
        }

        setItems(list)

        // Handles the starting value 0, and any other value missing from the new list, by
        // selecting the last month shown.
        if (items.filterNotNull().indexOf(selectedMonth) < 0) {
            selectMonth(months)
        }
    }
}
