/*
 * Sizes a row's progress bar to the fraction periodDays / cycleDays of the holder's width, never
 * below 10 px; for example, a width of 300 with 5 of 30 days gives 50.
 */
package app.period2

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.prirazo.john.bean.PeriodData
import com.prirazo.john.databinding.ItemCycOverviewBinding

class ProgressBarRunnable(
    private val binding: ItemCycOverviewBinding,
    private val adapter: CycAllFragment,
    private val data: PeriodData
) : Runnable {
    override fun run() {
        val width = binding.holder.width
        // A zero cycleDays yields 0 instead of dividing by zero, so the bar falls to the minimum
        // width.
        val per = if (adapter.cycleDays > 0) data.periodDays.toFloat() / adapter.cycleDays
        else 0f
        var w = (width * per).toInt()
        if (w < 10) w = 10
        binding.progress.updateLayoutParams<ViewGroup.LayoutParams> {
            this.width = w
        }
    }
}
