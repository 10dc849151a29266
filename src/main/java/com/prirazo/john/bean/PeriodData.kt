/*
 * One period record: id, start and end strings, cycle and duration lengths, and an int flag
 * marking predicted entries.
 */
package com.prirazo.john.bean

import l7.Json
import l7.JsonClass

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
    val duration: Int  = 0,
    @Json(name = "is_predicted")
    val predicted: Int  = 0
)
