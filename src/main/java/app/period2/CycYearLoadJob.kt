/*
 * Loads one year's period records off the main thread, then fills the summary labels, toggles the
 * empty and content views and gives the records to the fragment's adapter. The view updates run
 * after the IO block returns, back in the caller's coroutine context. The fragment must already
 * have its binding, adapter and viewModel ready.
 */
package app.period2

import android.view.View
import app.base.ui.setItems
import app.image.ToastUtil
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CycYearLoadJob(
    private val fragment: CycleYearFragment,
    private val year: Int,
) {
    suspend fun load() {
        val list = withContext(Dispatchers.IO) {
            fragment.mVm.getPeriodList(year, false)
        }
        // Largest periodDays, or 0 for an empty list; it is stored on the fragment as well as
        // shown.
        fragment.defaultCycleDays = list.maxOfOrNull { it.periodDays } ?: 0
        val longest = list.minOfOrNull { it.periodDays } ?: 0
        // Mean is truncated, so 28, 30 and 31 give 29.67, shown as 29.
        val shortest = if (list.isEmpty()) 0 else list.map { it.periodDays }.average().toInt()
        fragment.binding.tvAverageDays.text = fragment.getString(R.string.xx_days, shortest)
        fragment.binding.tvMaxDays.text = fragment.getString(R.string.xx_days, fragment.defaultCycleDays)
        fragment.binding.tvMinDays.text = fragment.getString(R.string.xx_days, longest)
        fragment.binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        fragment.binding.contentView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        ToastUtil.emitNone()
        fragment.adapter.setItems(list)
    }
}
