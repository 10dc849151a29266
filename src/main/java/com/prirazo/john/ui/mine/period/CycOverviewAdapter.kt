/*
 * Binds each period record to a cycle row: its start date, its length as text such as "28 Days",
 * and a ProgressRunnable queued on the holder view with the activity and the item.
 */
package com.prirazo.john.ui.mine.period

import app.base.ui.BaseListAdapter
import app.helper.CycleCalendar
import com.prirazo.john.bean.PeriodData
import com.prirazo.john.databinding.ItemCycOverviewBinding
import runnable.ProgressRunnable

class CycOverviewAdapter(val activity: PeriodOverviewActivity) :
    BaseListAdapter<PeriodData, ItemCycOverviewBinding>(null) {
    override fun bindItem(
        holder: BindingViewHolder,
        item: PeriodData?,
        binding: ItemCycOverviewBinding,
        position: Int
    ) {
        // A null item is skipped.
        item ?: return
        binding.holder.post(ProgressRunnable(binding, activity, item, 1))
        binding.date.text = CycleCalendar.formatDate(item.periodStart)
        binding.days.text = "${item.periodDays} Days"
    }
}
