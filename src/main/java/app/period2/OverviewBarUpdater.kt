/*
 * A Runnable that sets a row's progress bar width to periodDays divided by the fragment's
 * defaultCycleDays, times the holder width, with a minimum of 10 pixels.
 */
package app.period2

import com.prirazo.john.bean.PeriodData
import com.prirazo.john.databinding.ItemCycOverviewBinding

class OverviewBarUpdater(
    private val binding: ItemCycOverviewBinding,
    private val fragment: CycleYearFragment,
    private val data: PeriodData
) : Runnable {

    override fun run() {
        val parent = binding.holder
        // This is 0 until the holder has been laid out, which would leave only the 10-pixel
        // minimum.
        val parentW = parent.width
        val max = fragment.defaultCycleDays
        val percent = if (max > 0) data.periodDays / max.toFloat() else 0f
        val pw = (parentW * percent).toInt()
        val ll = binding.progress.layoutParams
        // With a holder 300 wide, periodDays 5 and a max of 30, the width is 50.
        ll.width = if (pw < 10) 10 else pw
        binding.progress.layoutParams = ll
    }
}
