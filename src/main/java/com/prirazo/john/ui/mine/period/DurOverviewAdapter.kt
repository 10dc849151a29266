/*
 * Binds each record to a duration row whose bar height scales durationDays against the activity's
 * current maxCount, with a short date and the day count below it.
 */
package com.prirazo.john.ui.mine.period

import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.base.ui.BaseListAdapter
import app.helper.CycleCalendar
import com.prirazo.john.bean.PeriodData
import com.prirazo.john.databinding.ItemDurOverviewBinding

class DurOverviewAdapter(val activity: PeriodOverviewActivity) :
    BaseListAdapter<PeriodData, ItemDurOverviewBinding>(null) {

    override fun bindItem(
        holder: BindingViewHolder,
        item: PeriodData?,
        binding: ItemDurOverviewBinding,
        position: Int
    ) {
        item ?: return

        val days = item.durationDays
        // A maxCount of zero gives a ratio of 0, so the bar falls back to the minimum height.
        val maxLength = activity.maxCount

        // 预计算比例范围（0~1）
        val ratio = if (maxLength > 0) days.toFloat() / maxLength else 0f

        // dp 到像素的转换：最大 100dp，最小 15dp
        val density = Resources.getSystem().displayMetrics.density  // 获取屏幕密度
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.0 this gives 200
        // and 30.
        val maxDp = (100 * density + 0.5f).toInt()
        val minDp = (15 * density + 0.5f).toInt()

        // 计算目标高度，不低于最小高度
        val targetHeight = (maxDp * ratio).toInt().let {
            // Example at density 2.0 with maxCount 8: 4 days gives 100 px, while 1 day gives 25 px
            // and is raised to 30.
            if (it < minDp) minDp else it
        }

        binding.progress.updateLayoutParams<ViewGroup.LayoutParams> {
            height = targetHeight
        }

        binding.date.text = CycleCalendar.formatShortDate(item.periodStart)
        binding.days.text = item.durationDays.toString()
    }
}
