/*
 * Holds per-day reminder timestamps as mutable Long fields mapped to JSON keys; only
 * previousTimestamp may be null, and all default to 0.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationState(
    @Json(name = "last_time")
    var previousTimestamp: Long? = 0L,
    @Json(name = "today_breakfast")
    var todayMorningMeal: Long = 0L,
    @Json(name = "today_dinner")
    var todayEveningMeal: Long = 0L,
    @Json(name = "today_lunch")
    var todayNoonMeal: Long = 0L,
    @Json(name = "today_dismiss")
    var todayDismissed: Long = 0L
)
