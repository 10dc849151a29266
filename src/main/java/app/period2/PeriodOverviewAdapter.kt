/*
 * Binds each PeriodData row to its start date, day count and a proportional progress bar; null
 * placeholder items leave the row unbound.
 */
package app.period2

import app.base.ui.BaseLoadAdapter
import app.helper.CycleCalendar
import com.prirazo.john.bean.PeriodData
import com.prirazo.john.databinding.ItemCycOverviewBinding
import com.soleman.boylove.R

class PeriodOverviewAdapter(
    private val context: CycAllFragment,
    diffCallback: PeriodDataDiffCallback
) : BaseLoadAdapter<PeriodData, ItemCycOverviewBinding>(diffCallback) {
    override fun bindItem(
        holder: BindingViewHolder<ItemCycOverviewBinding>,
        item: PeriodData?,
        binding: ItemCycOverviewBinding,
        position: Int
    ) {
        if (item == null) return

        // Posted so the runnable runs after layout, when holder.width has been measured instead of
        // reading 0.
        binding.holder.post(ProgressBarRunnable(binding, context, item))
        binding.date.text = CycleCalendar.formatDate(item.periodStart)
        binding.days.text = context.getString(R.string.xx_days, item.periodDays)
    }
}
