/*
 * Decoded period response: entries, an untyped calendar_days value and days_to_next, each
 * defaulted when missing.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodBean (
    @Json(name = "list")
    val list: List< PeriodData> = emptyList(),
    @Json(name ="calendar_days")
    val calendarDays: Any ?= null,
    @Json(name ="days_to_next")
    val nextDay: Int  = 0
)
