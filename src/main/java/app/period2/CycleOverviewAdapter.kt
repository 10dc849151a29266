/*
 * Binds each year-overview row: its start date, its length in days and one month bitmap per period
 * range.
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
        holder: BindingViewHolder<ItemCycOverviewBinding>,
        item: PeriodData?,
        binding: ItemCycOverviewBinding,
        position: Int
    ) {
        // Null items are left unbound.
        item ?: return

        // post defers building the bitmaps until the holder view's queued run, after this method
        // returns. Each range turns into the bitmap of the month holding its start date.
        binding.holder.post {
            val bitmaps = item.periodRanges
                .map { CycleCalendar.getMonth(it.start).toBitmap(frag.requireActivity()) }

            binding.mm.setImageBitmapsCp(bitmaps)
        }

        binding.date.text = CycleCalendar.formatDate(item.periodStart)
        binding.days.text = frag.getString(R.string.xx_days, item.periodDays)
    }
}
