/*
 * Cycle settings with string dates, cycle length, duration and reminder flag; missing JSON keys
 * take the defaults shown.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodConfig(
    @Json(name = "id")
    val id: Int  = -1,

    @Json(name = "last_period_date")
    val lastPeriodDate: String  = "",

    @Json(name = "period_days")
    var periodDays: Int = 28,

    @Json(name = "duration_days")
    var durationDays: Int  = 6,

    @Json(name ="reminder_on")
    var remindOn: Int  = 1,
    @Json(name ="last_end_date")
    var lastEndDate: String  = "",
)
