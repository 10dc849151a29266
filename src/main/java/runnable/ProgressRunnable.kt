/*
 * Sizes a cycle row's progress bar in the period overview to periodDays / maxDays of the holder's
 * width (never below 10 px), once the row is laid out. kind 1 is the cycle row, the only one.
 */
package runnable

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.prirazo.john.bean.PeriodData
import com.prirazo.john.databinding.ItemCycOverviewBinding
import com.prirazo.john.ui.mine.period.PeriodOverviewActivity

class ProgressRunnable(
    private val binding: ItemCycOverviewBinding,
    private val activity: PeriodOverviewActivity,
    private val data: PeriodData,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        val width = binding.holder.width
        val per = if (activity.maxDays > 0) data.periodDays.toFloat() / activity.maxDays else 0f
        var w = (width * per).toInt()
        if (w < 10) w = 10
        binding.progress.updateLayoutParams<ViewGroup.LayoutParams> {
            this.width = w
        }
    }
}
