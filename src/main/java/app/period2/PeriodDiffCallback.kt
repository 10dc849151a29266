/*
 * Both checks return false, so DiffUtil treats every row as new and redraws the whole list on each
 * submit.
 */
package app.period2

import androidx.recyclerview.widget.DiffUtil
import com.prirazo.john.bean.PeriodData

class PeriodDiffCallback : DiffUtil.ItemCallback<PeriodData>() {
    override fun areItemsTheSame(oldItem: PeriodData, newItem: PeriodData): Boolean = false
    override fun areContentsTheSame(oldItem: PeriodData, newItem: PeriodData): Boolean = false
}
