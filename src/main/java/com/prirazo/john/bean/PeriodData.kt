/*
 * One period record: id, start and end strings, cycle and duration lengths, and an int flag
 * marking predicted entries.
 */
package com.prirazo.john.bean

import app.chat.PeriodRange
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class PeriodData (
    @Json(name = "id")
    val id: Int  = -1,
    @Json(name = "period_start")
    val periodStart: String  = "",
    @Json(name = "period_end")
    val periodEnd: String  = "",
    @Json( name ="period_days")
    val periodDays: Int  = 0,
    @Json(name = "duration_days")
    val durationDays: Int  = 0,
    @Json(name = "is_predicted")
    val predicted: Int  = 0
) {
    /**
     * This entry as a date range (one range, or none when period_start is not a date); an
     * unreadable period_end ends the range on its start day.
     */
    val periodRanges: List<PeriodRange>
        get() = listOfNotNull(parseDate(periodStart)?.let { start ->
            PeriodRange(start, parseDate(periodEnd) ?: start, id)
        })

    private fun parseDate(text: String): LocalDate? =
        runCatching { LocalDate.parse(text.take(10)) }.getOrNull()
}
