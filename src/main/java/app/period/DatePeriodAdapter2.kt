/*
 * Renders calendar cells for a RecyclerView and colours each day by where it falls among a list of
 * period ranges. Callers fill items and ranges and then notify the adapter, because
 * onBindViewHolder reads both on every bind. Each bind first clears the styling, label and click
 * listener left by the holder's previous item. For a Day item it then picks the range covering
 * that day, derives a CycleCalendar.Kind from that range and today's date, and maps the kind to a
 * fill, text colour, stroke and label. Any other item gets a flat fill and no text.
 */
package app.period

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.PeriodRange
import app.helper.CycleCalendar
import com.prirazo.john.databinding.ItemDatePeriodBinding
import org.threeten.bp.LocalDate

class DatePeriodAdapter2 : RecyclerView.Adapter<DatePeriodAdapter2.DayViewHolder>() {

    /**
     * Cells in display order; getItemCount and onBindViewHolder index straight into this list, so
     * change its contents and notify the adapter together.
     */
    val items = ArrayList<CycleCalendar.CalendarItem>()
    /**
     * Searched in list order on every bind, and the first match wins, so the order decides which
     * range colours a day when ranges overlap.
     */
    val ranges = ArrayList<PeriodRange>()
    var callback: ((LocalDate) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * The second parameter is the view type; one layout serves every item, so it is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): DayViewHolder {
        return DayViewHolder(parent)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = items[position]
        // Holders are recycled, so these resets stop a previous cell's gradient, stroke, label or
        // click listener from showing on this one.
        holder.binding.apply {
            dayText.apply {
                helper.setGradientColors(intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT))
                helper.setSolidColor(Color.TRANSPARENT)
                helper.setStrokeWidth(0)
            }
            labelText.apply {
                text = ""
                visibility = View.GONE
            }
            root.apply {
                helper.setStrokeWidth(0)
                setOnClickListener(null)
            }

            when (item) {
                is CycleCalendar.CalendarItem.DateItem -> {
                    val day = item.localDate
                    dayText.apply {
                        text = if (item.isToday) ("Today") else (day.dayOfMonth.toString())
                    }
                    // Converts 0.5 dp to pixels, rounding half up: density 3.0 gives 0.5*3+0.5 =
                    // 2.0, so 2 px; density 2.0 gives 1.5, which truncates to 1 px.
                    val density = Resources.getSystem().displayMetrics.density
                    val firstDayStrokePx = (0.5f * density + 0.5f).toInt()
                    // Only the day whose dayOfMonth equals CycleCalendar.selectedDay gets an outline
                    // on the cell root; every other day gets 0.
                    root.helper.setStrokeWidth(if (day.dayOfMonth == CycleCalendar.selectedDay) { firstDayStrokePx } else { 0 })
                    // Both bounds are inclusive. A range that is neither forecast nor deleted
                    // takes priority, and forecast ranges are searched only when no such range
                    // covers the day.
                    val currentRange = ranges.firstOrNull { !it.isForecast && !it.isDeleted && !day.isBefore(it.start) && !day.isAfter(it.end) }
                        ?: ranges.firstOrNull { it.isForecast && !it.isDeleted && !day.isBefore(it.start) && !day.isAfter(it.end) }
                    val type = currentRange?.run {
                        val today = LocalDate.now()
                        val dtd = today
                        val rangeStart = start
                        val rangeEnd = end
                        when {
                            // Worked case with today as day 10 and a logged range of days 3 to 7:
                            // day 3 is START, day 5 is MIDDLE and day 7 is END. With a forecast
                            // range of days 12 to 16, day 14 is FORECAST.
                            day.isAfter(dtd) -> {
                                if (day.isBefore(rangeStart) || day.isAfter(rangeEnd)) { CycleCalendar.Kind.NONE } else { CycleCalendar.Kind.FORECAST }
                            }
                            // A forecast range covering a day on or before today is only marked on
                            // today itself, as OVERDUE; earlier days show as NONE.
                            isForecast && day != dtd -> CycleCalendar.Kind.NONE
                            isForecast && day == dtd -> CycleCalendar.Kind.OVERDUE
                            else -> when {
                                // START is tested before END, so a one-day range shows START.
                                day.compareTo(rangeStart) == 0 -> CycleCalendar.Kind.START
                                day.compareTo(rangeEnd) == 0 -> CycleCalendar.Kind.END
                                day.isAfter(rangeStart) && day.isBefore(rangeEnd) -> CycleCalendar.Kind.MIDDLE
                                else -> CycleCalendar.Kind.NONE
                            }
                        }
                    } ?: CycleCalendar.Kind.NONE
                    // White text is the default; START, END and MIDDLE override it with dark text
                    // on their gradient.
                    dayText.setTextColor(Color.WHITE)
                    when (type) {
                        CycleCalendar.Kind.NONE -> {
                            val start = "#1D1D1D"
                            val end = "#1D1D1D"
                            dayText.helper.setGradientColors(intArrayOf(Color.parseColor(start), Color.parseColor(end)))
                            dayText.helper.setStrokeWidth(0)
                            val density2 = Resources.getSystem().displayMetrics.density
                            // 0 * density + 0.5 truncates to 0 for any density, so NONE cells end
                            // with no stroke.
                            val strokePx = (0 * density2 + 0.5f).toInt()
                            dayText.helper.setStrokeWidth(strokePx)
                        }
                        CycleCalendar.Kind.START -> {
                            val start = "#EB4DE1"
                            val end = "#FFB6FA"
                            dayText.helper.setGradientColors(intArrayOf(Color.parseColor(start), Color.parseColor(end)))
                            labelText.text = ("Start")
                            dayText.setTextColor(Color.parseColor("#0F0E11"))
                        }
                        CycleCalendar.Kind.END -> {
                            val start = "#EB4DE1"
                            val end = "#FFB6FA"
                            dayText.helper.setGradientColors(intArrayOf(Color.parseColor(start), Color.parseColor(end)))
                            labelText.text = ("End")
                            dayText.setTextColor(Color.parseColor("#0F0E11"))
                        }
                        CycleCalendar.Kind.MIDDLE -> {
                            val start = "#EB4DE1"
                            val end = "#FFB6FA"
                            dayText.helper.setGradientColors(intArrayOf(Color.parseColor(start), Color.parseColor(end)))
                            dayText.setTextColor(Color.parseColor("#0F0E11"))
                        }
                        CycleCalendar.Kind.FORECAST -> {
                            val start = "#451A45"
                            val end = "#451A45"
                            dayText.helper.setGradientColors(intArrayOf(Color.parseColor(start), Color.parseColor(end)))
                            val density2 = Resources.getSystem().displayMetrics.density
                            // Same 0.5 dp half-up rounding as the root outline, drawn around
                            // FORECAST cells.
                            val strokePx = (0.5f * density2 + 0.5f).toInt()
                            dayText.helper.setStrokeWidth(strokePx)
                        }
                        CycleCalendar.Kind.OVERDUE -> {
                            val start = "#EB4DE1"
                            val end = "#FFB6FA"
                            dayText.helper.setGradientColors(intArrayOf(Color.parseColor(start), Color.parseColor(end)))
                        }
                    }
                    labelText.apply {
                        // The label is shown only for START and END, whose text was set in their
                        // branches.
                        visibility = if (type == CycleCalendar.Kind.END || type == CycleCalendar.Kind.START) { View.VISIBLE } else { View.GONE }
                    }

                    root.apply {
                        // Only Day items get a click listener; other cells keep the null listener
                        // set during the reset.
                        setOnClickListener(DayClickListener(item, this@DatePeriodAdapter2))
                    }
                }

                else -> {
                    // Non-Day cells get a translucent flat fill and blank text, and they stay
                    // unclickable.
                    val begin = "#991D1D1D"
                    val end = "#991D1D1D"
                    dayText.helper.setGradientColors(intArrayOf(Color.parseColor(begin), Color.parseColor(end)))
                    dayText.text = ("")
                }
            }
        }
    }

    /**
     * The public constructor inflates the binding with attachToRoot false, because RecyclerView
     * attaches item views itself.
     */
    class DayViewHolder private constructor(val parent: ViewGroup, val binding: ItemDatePeriodBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(parent, ItemDatePeriodBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
