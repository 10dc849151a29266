/*
 * Binds calendar cells. Each date item shows its day of month and a Today tag on the current day.
 * It also gets a root stroke width (helper.setStrokeWidth) that is non-zero only for
 * CycleCalendar.selectedDay, and one of two colour pairs depending on whether the date is in
 * selectedDates. Any other item becomes an empty cell with a fixed colour pair. A tap on a date
 * goes through DatePeriodClickAction, which may call onDateClick.
 */
package app.period

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickListenerWrapper
import app.helper.CycleCalendar
import com.prirazo.john.databinding.ItemDatePeriodBinding
import org.threeten.bp.LocalDate

class DatePeriodAdapter : RecyclerView.Adapter<DatePeriodAdapter.DatePeriodViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list directly, so whoever fills it must notify
     * the adapter.
     */
    val items = ArrayList<CycleCalendar.CalendarItem>()
    var selectedDates: Set<LocalDate> = emptySet()
    var onDateClick: ((LocalDate) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: DatePeriodViewHolder,
        position: Int,
    ) {
        val date = items[position]
        val binding = holder.binding
        when (date) {
            is CycleCalendar.CalendarItem.DateItem -> {
                val tvStartDate = binding.tvDate
                val tvToday = binding.tvToday
                val localDate = date.localDate

                tvStartDate.text = localDate.dayOfMonth.toString()

                tvToday.visibility = if (date.isToday) View.VISIBLE else View.GONE
                tvToday.text = "Today"

                // Only the matching cell gets 0.5 dp in pixels. At density 2 that is 0.5 * 2 + 0.5
                // = 1.5, truncated to 1; every other cell gets 0.
                val isSelectedDay = localDate.dayOfMonth == CycleCalendar.selectedDay

                binding.root.helper.setStrokeWidth(if (isSelectedDay) (0.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else 0)
                tvStartDate.helper.setStrokeWidth((0 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())

                if (selectedDates.contains(localDate)) {
                    tvStartDate.helper.setGradientColors(intArrayOf(Color.parseColor("#EB4DE1"), Color.parseColor("#FFB6FA")))
                } else {
                    tvStartDate.helper.setGradientColors(intArrayOf(Color.parseColor("#1D1D1D"), Color.parseColor("#1D1D1D")))
                }

                // Each bind creates a new action that captures this date and this adapter.
                tvStartDate.setOnClickListener(ClickListenerWrapper(DatePeriodClickAction(date, this)))
            }

            else -> {
                // Recycled holders may still carry a date cell's text and colours, so non-date
                // cells reset both.
                binding.tvDate.helper.setGradientColors(
                    intArrayOf(
                        Color.parseColor("#991D1D1D"),
                        Color.parseColor("#991D1D1D")
                    )
                )
                binding.tvDate.text = ""
                binding.tvToday.visibility = View.GONE
                binding.root.helper.setStrokeWidth((0 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DatePeriodViewHolder {
        return DatePeriodViewHolder(parent)
    }

    class DatePeriodViewHolder(val parent: ViewGroup, val binding: ItemDatePeriodBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            parent = parent, binding = ItemDatePeriodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
