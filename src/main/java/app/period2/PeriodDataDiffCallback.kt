/*
 * Reports no two items as the same, so DiffUtil treats every item in a new list as removed and
 * reinserted.
 */
package app.period2

import androidx.recyclerview.widget.DiffUtil
import com.prirazo.john.bean.PeriodData

class PeriodDataDiffCallback : DiffUtil.ItemCallback<PeriodData>() {
    override fun areItemsTheSame(
        oldItem: PeriodData,
        newItem: PeriodData
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: PeriodData,
        newItem: PeriodData
    ): Boolean {
        return false
    }
}
