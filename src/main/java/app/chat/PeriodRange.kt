/*
 * Holds a range between two f values with an id. Each instance gets a fresh random tempId unless
 * one is supplied.
 */
package app.chat

import java.util.UUID
import org.threeten.bp.LocalDate

data class PeriodRange(
    val start: LocalDate,
    val end: LocalDate,
    val id: Int,
    val tempId: String = UUID.randomUUID().toString(),
    val isUpdated: Boolean = false,
    val isDeleted: Boolean = false,
    val isForecast: Boolean = false
) {
    /** A real, kept period: neither deleted nor forecast. */
    val isIdle: Boolean get() = !isDeleted && !isForecast
}
