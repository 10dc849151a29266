/*
 * Loads one year's period records off the main thread and shows the average, longest and shortest
 * period lengths. It switches between the empty and content views and passes the list to the
 * adapter.
 */
package app.period2

import android.view.View
import app.base.ui.setItems
import app.image.ToastUtil
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CycleYearPageFragment.loadYear(year: Int) {
    val list = withContext(Dispatchers.IO) {
        viewModel.getPeriodList(year, false)
    }
    // On an empty list every figure falls back to 0. For lengths 4, 5 and 7 the result is max 7,
    // min 4 and average 16/3 truncated to 5.
    pageSize = list.maxOfOrNull { it.durationDays } ?: 0
    val min = list.minOfOrNull { it.durationDays } ?: 0
    val center = if (list.isNotEmpty()) {
        list.map { it.durationDays }.average().toInt()
    } else 0
    binding.avgDays.text = getString(R.string.xx_days, center)
    binding.maxDays.text = getString(R.string.xx_days, pageSize)
    binding.minDays.text = getString(R.string.xx_days, min)
    binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    binding.contentView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    ToastUtil.emitNone()
    adapter.setItems(list)
}
