/*
 * Holds a range between two f values with an id. Each instance gets a fresh random tempId unless
 * one is supplied.
 */
package app.chat

import java.util.UUID
import v9.f

data class PeriodRange(
    val start: f,
    val end: f,
    val id: Int,
    val tempId: String = UUID.randomUUID().toString(),
    val isUpdated: Boolean = false,
    val isDeleted: Boolean = false,
    val isForecast: Boolean = false
)
