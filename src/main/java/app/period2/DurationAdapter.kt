/*
 * Binds each period row as a bar whose height is proportional to its durationDays against the
 * owning fragment's maxDays, plus its start date and day count.
 */
package app.period2

import android.content.res.Resources
import androidx.core.view.updateLayoutParams
import app.base.ui.BaseLoadAdapter
import app.helper.CycleCalendar
import com.prirazo.john.bean.PeriodData
import com.prirazo.john.databinding.ItemDurBinding

class DurationAdapter(
    private val owner: DurAllFragment,
    diffCallback: PeriodDiffCallback,
) : BaseLoadAdapter<PeriodData, ItemDurBinding>(diffCallback) {

    override fun bindItem(holder: BindingViewHolder<ItemDurBinding>, item: PeriodData?, binding: ItemDurBinding, position: Int) {
        // Null placeholder items are left unbound.
        item ?: return
        val days = item.durationDays
        val max = owner.maxDays
        // A maxDays of zero or less gives ratio 0, so the bar falls back to the minimum height.
        val localAny: Float = if (max > 0) (days.toFloat() / max) else 0f
        val density = Resources.getSystem().displayMetrics.density
        // Bar height scales with the duration relative to the longest one, but is at least 15dp.
        val baseHeight = (100 * density + 0.5f).toInt()
        val half = 15
        val threshold = (half * density + 0.5f).toInt()
        // With density 2: base 200px, minimum 30px; 14 of 28 days gives 100px, 1 of 28 gives 7px,
        // raised to 30px.
        val heightPx = maxOf((baseHeight * localAny).toInt(), threshold)
        binding.viewBar.updateLayoutParams { height = heightPx }
        binding.tvDate.text = CycleCalendar.formatDate(item.periodStart)
        binding.tvDays.text = days.toString()
    }
}
