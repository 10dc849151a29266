/*
 * Binds each year-overview row: its start date, its length in days and a bar sized by
 * OverviewBarUpdater.
 */
package app.period2

import app.base.ui.BaseListAdapter
import app.helper.CycleCalendar
import com.prirazo.john.bean.PeriodData
import com.prirazo.john.databinding.ItemCycOverviewBinding
import com.soleman.boylove.R

class CycleOverviewAdapter(val frag: CycleYearFragment) :
    BaseListAdapter<PeriodData, ItemCycOverviewBinding>(null) {

    override fun bindItem(
        holder: BindingViewHolder,
        item: PeriodData?,
        binding: ItemCycOverviewBinding,
        position: Int
    ) {
        // Null items are left unbound.
        item ?: return

        // post defers sizing the bar until the holder view's queued run, after this method
        // returns, when the holder has its width.
        binding.holder.post(OverviewBarUpdater(binding, frag, item))

        binding.date.text = CycleCalendar.formatDate(item.periodStart)
        binding.days.text = frag.getString(R.string.xx_days, item.periodDays)
    }
}
