/*
 * Binds each PeriodData row to a bar whose height is proportional to its duration, shown beside
 * the formatted start date and the number of days.
 */
package app.period2

import android.content.res.Resources
import app.base.ui.BaseListAdapter
import app.helper.CycleCalendar
import com.prirazo.john.bean.PeriodData
import com.prirazo.john.databinding.ItemDurBinding

class DurationAdapter2(
    private val fragment: CycleYearPageFragment
) : BaseListAdapter<PeriodData, ItemDurBinding>(null) {
    override fun bindItem(
        holder: BindingViewHolder,
        data: PeriodData?,
        binding: ItemDurBinding,
        position: Int
    ) {
        data ?: return
        val day = data.durationDays
        val base = fragment.pageSize

        // Example: 15 days with pageSize 30 gives scale 0.5. At density 2, maxHeight is 200 px, so
        // the bar is 100 px. A pageSize of zero or less gives scale 0.
        val scale = if (base > 0) day.toFloat() / base else 0f
        // Uses the system display metrics rather than the app context's metrics.
        val density = Resources.getSystem().displayMetrics.density
        val maxHeight = (100 * density + 0.5f).toInt()  // 最大条高度
        val minHeight = (15 * density + 0.5f).toInt()
        var newHeight = (scale * maxHeight).toInt()
        // The floor keeps short entries visible. There is no ceiling, so durations above pageSize
        // give bars taller than maxHeight.
        if (newHeight < minHeight) newHeight = minHeight

        // 实际修改控件高度
        val holder = binding.bar
        val layoutParams = holder.layoutParams
        layoutParams.height = newHeight
        // Assigning layoutParams again makes the view apply the new height.
        holder.layoutParams = layoutParams

        binding.label.text = CycleCalendar.formatDate(data.periodStart)
        binding.days.text = "$day"
    }
}
