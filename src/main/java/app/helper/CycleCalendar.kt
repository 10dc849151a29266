/*
 * Keeps the period calendar: the recorded period ranges (periods, loaded from and edited through
 * the user API), the forecast ranges worked out from the last recorded one and the cycle settings
 * (localRanges), and the day of month selected on the month pages. It also answers what a tapped
 * date is to the recorded ranges (stateOf), builds the cells of a month page, the small month
 * pictures of the overview, and the date texts of the history lists.
 */
package app.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.api.UserApiClient
import app.chat.PeriodRange
import com.prirazo.john.bean.PeriodData
import kotlinx.coroutines.flow.MutableStateFlow
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.abs

object CycleCalendar {

    /** How a day is drawn on a month page, from the range covering it. */
    enum class Kind { NONE, START, END, MIDDLE, FORECAST, OVERDUE }

    /**
     * What a date is to the recorded ranges. The order matters to PeriodActivity.showDate: even
     * ordinals offer "period starts", odd ones "period ends".
     */
    enum class DayType {
        /** The date is the start of a range. */
        ON_START,
        /** The date is the end of a range. */
        ON_END,
        /** The date lies up to durationDays before a range's start. */
        EXTENDS_START,
        /** The date lies up to durationDays after a range's end. */
        OVERLAPS_END,
        /** No range near the date. */
        NEW,
        /** The date lies inside a range, between its start and end. */
        OVERLAPS_START,
        /** The date lies both after one range's end and before the next one's start. */
        INNER,
        /** The date is after today. */
        OUTER
    }

    /** index points into periods.value; null when no single range is meant. */
    data class DayState(val type: DayType, val index: Int?)

    sealed class CalendarItem {
        data class DateItem(val localDate: LocalDate, val isToday: Boolean) : CalendarItem()
        /** A blank cell before the first day of the month. */
        object Empty : CalendarItem()
    }

    /** Recorded ranges, oldest first. */
    val periods = MutableStateFlow<List<PeriodRange>>(emptyList())

    /** Forecast ranges following the last recorded one; rebuilt by refresh. */
    val localRanges = ArrayList<PeriodRange>()

    /** Day of month marked on every month page. */
    var selectedDay: Int = LocalDate.now().dayOfMonth

    /** Reads every recorded range from the server; predicted entries are left to the forecast. */
    suspend fun load() {
        val list = UserApiClient.api.getPeriodHistory(
            mapOf("q_type" to 2, "page" to 1, "size" to Int.MAX_VALUE)
        ).list
        refresh(ranges(list))
    }

    private fun ranges(list: List<PeriodData>): List<PeriodRange> =
        list.filter { it.predicted != 1 }.mapNotNull { data ->
            val start = parse(data.periodStart) ?: return@mapNotNull null
            PeriodRange(start, parse(data.periodEnd) ?: start, data.id)
        }.sortedBy { it.start }

    /**
     * Rebuilds the forecast from the given ranges (the current ones by default) and the stored cycle
     * settings, before the ranges are published, so that their collectors see the new forecast.
     */
    fun refresh(ranges: List<PeriodRange> = periods.value) {
        val list = forecast(ranges)
        localRanges.clear()
        localRanges.addAll(list)
        periods.value = ranges.sortedBy { it.start }
    }

    /**
     * Three forecast ranges, each periodDays after the previous start and durationDays long.
     */
    private fun forecast(list: List<PeriodRange>): List<PeriodRange> {
        val last = list.filter { !it.isDeleted && !it.isForecast }.maxByOrNull { it.start } ?: return emptyList()
        val config = AppPrefs.periodConfig
        val cycle = config.periodDays.coerceAtLeast(1).toLong()
        val duration = config.durationDays.coerceAtLeast(1).toLong()
        return (1..3).map {
            val start = last.start.plusDays(cycle * it)
            PeriodRange(start, start.plusDays(duration - 1), -1, isForecast = true)
        }
    }

    suspend fun addPeriod(start: LocalDate, end: LocalDate) {
        val id = UserApiClient.api.addPeriodHistory(
            mapOf("start" to start.toString(), "end" to end.toString())
        )
        refresh(periods.value + PeriodRange(start, end, id))
    }

    suspend fun updatePeriod(tempId: String, start: LocalDate, end: LocalDate) {
        val range = periods.value.find { it.tempId == tempId } ?: return
        UserApiClient.api.editPeriodHistory(
            mapOf("id" to range.id, "start" to start.toString(), "end" to end.toString())
        )
        refresh(periods.value.map {
            if (it.tempId == tempId) it.copy(start = start, end = end, isUpdated = true) else it
        })
    }

    /** Deletes the range with this tempId on the server and takes it out of periods. */
    suspend fun fetchPeriod(tempId: String) {
        val range = periods.value.find { it.tempId == tempId } ?: return
        UserApiClient.api.deletePeriodHistory(mapOf("id" to range.id))
        refresh(periods.value.filter { it.tempId != tempId })
    }

    fun stateOf(date: LocalDate, list: List<PeriodRange>): DayState {
        if (date.isAfter(LocalDate.now())) return DayState(DayType.OUTER, null)
        val duration = AppPrefs.periodConfig.durationDays.coerceAtLeast(1).toLong()
        val indexed = list.withIndex().filter { !it.value.isDeleted && !it.value.isForecast }
        indexed.find { it.value.start == date }?.let { return DayState(DayType.ON_START, it.index) }
        indexed.find { it.value.end == date }?.let { return DayState(DayType.ON_END, it.index) }
        indexed.find { date.isAfter(it.value.start) && date.isBefore(it.value.end) }
            ?.let { return DayState(DayType.OVERLAPS_START, it.index) }
        val after = indexed.find { date.isAfter(it.value.end) && !date.isAfter(it.value.end.plusDays(duration)) }
        val before = indexed.find { date.isBefore(it.value.start) && !date.isBefore(it.value.start.minusDays(duration)) }
        return when {
            after != null && before != null -> DayState(DayType.INNER, null)
            after != null -> DayState(DayType.OVERLAPS_END, after.index)
            before != null -> DayState(DayType.EXTENDS_START, before.index)
            else -> DayState(DayType.NEW, null)
        }
    }

    /** Cells of a month page, weeks starting on Sunday. */
    fun getMonthDates(yearMonth: YearMonth): List<CalendarItem> {
        val today = LocalDate.now()
        val blanks = yearMonth.atDay(1).dayOfWeek.value % 7
        return List(blanks) { CalendarItem.Empty } + (1..yearMonth.lengthOfMonth()).map {
            val date = yearMonth.atDay(it)
            CalendarItem.DateItem(date, date == today)
        }
    }

    /** The last recorded range that has started, with its end. */
    fun currentCycle(): Pair<LocalDate, LocalDate>? {
        val today = LocalDate.now()
        return periods.value.filter { !it.isDeleted && !it.start.isAfter(today) }
            .maxByOrNull { it.start }?.let { it.start to it.end }
    }

    /**
     * 1 in the fertile days (the six days up to fourteen days before the next start), 2 in the
     * three days before the next start, else 0.
     */
    fun phase(cycle: Pair<LocalDate, LocalDate>?): Int {
        cycle ?: return 0
        val length = AppPrefs.periodConfig.periodDays
        val day = cycle.first.until(LocalDate.now(), ChronoUnit.DAYS).toInt()
        return when (length - day) {
            in 14..19 -> 1
            in 1..3 -> 2
            else -> 0
        }
    }

    /** The next forecast range that has not started yet. */
    fun getSelectedPeriod(): Pair<LocalDate, LocalDate>? {
        val today = LocalDate.now()
        return localRanges.firstOrNull { it.start.isAfter(today) }?.let { it.start to it.end }
    }

    /** Days from today to the start of the given range, -1 without one. */
    fun predictDays(period: Pair<LocalDate, LocalDate>?): Int =
        period?.let { LocalDate.now().until(it.first, ChronoUnit.DAYS).toInt() } ?: -1

    /**
     * The recorded range whose start is nearest to the given date, as a history entry whose
     * durationDays is its cycle: the days up to the next start, or periodDays for the last one.
     */
    fun findNearest(periodStart: String): PeriodData? {
        val date = parse(periodStart) ?: return null
        val list = periods.value.filter { !it.isDeleted }
        val index = list.indices.minByOrNull { abs(list[it].start.toEpochDay() - date.toEpochDay()) } ?: return null
        val range = list[index]
        val cycle = list.getOrNull(index + 1)?.let { range.start.until(it.start, ChronoUnit.DAYS).toInt() }
            ?: AppPrefs.periodConfig.periodDays
        val days = range.start.until(range.end, ChronoUnit.DAYS).toInt() + 1
        return PeriodData(range.id, range.start.toString(), range.end.toString(), days, cycle)
    }

    fun getMonth(date: LocalDate): Month = Month(YearMonth.of(date.year, date.monthValue))

    /** A small picture of one month with the recorded days filled. */
    class Month(val yearMonth: YearMonth) {
        fun toBitmap(context: Context): Bitmap {
            val cell = (8 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
            val cells = getMonthDates(yearMonth)
            val bitmap = Bitmap.createBitmap(cell * 7, cell * ((cells.size + 6) / 7), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            cells.forEachIndexed { i, item ->
                if (item !is CalendarItem.DateItem) return@forEachIndexed
                val marked = periods.value.any {
                    !it.isDeleted && !item.localDate.isBefore(it.start) && !item.localDate.isAfter(it.end)
                }
                paint.color = if (marked) Color.parseColor("#EB4DE1") else Color.parseColor("#33FFFFFF")
                canvas.drawCircle((i % 7 + 0.5f) * cell, (i / 7 + 0.5f) * cell, cell * 0.35f, paint)
            }
            return bitmap
        }
    }

    private fun parse(text: String): LocalDate? =
        runCatching { LocalDate.parse(text.take(10)) }.getOrNull()

    /** "2024-03-05" becomes "Mar 05, 2024"; an unreadable text is shown as it is. */
    fun formatDate(text: String): String =
        parse(text)?.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault())) ?: text

    /** "2024-03-05" becomes "03/05". */
    fun formatShortDate(text: String): String =
        parse(text)?.format(DateTimeFormatter.ofPattern("MM/dd", Locale.getDefault())) ?: text
}
