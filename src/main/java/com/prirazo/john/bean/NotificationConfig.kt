/*
 * Holds a reminder settings record that is read from and written to JSON. Each property is bound
 * to a JSON key of a different name through @Json, and the generated adapter does the conversion.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a missing key keeps it. Only hydrationTarget is non-null, and
 * anniversaryDate defaults to a bare Any instance.
 */
@JsonClass(generateAdapter = true)
data class NotificationConfig(
    @Json(name = "birthday_date")
    val anniversaryDate: Any? = Any(),
    @Json(name = "birthday_enabled")
    val anniversaryEnabled: Int? = 0,
    @Json(name = "birthday_set_once")
    val anniversarySetOnce: Int? = 0,
    @Json(name = "breakfast_time")
    val morningMealTime: String? = "",
    @Json(name = "dinner_time")
    val eveningMealTime: String? = "",
    @Json(name = "drink_enabled")
    val hydrationEnabled: Int? = 0,
    @Json(name = "drink_goal")
    val hydrationTarget: Int = 0,
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "lunch_time")
    val noonMealTime: String? = "",
    @Json(name = "meal_enabled")
    val velveLinEnabled: Int? = 0,
    @Json(name = "sleep_enabled")
    val restReminderEnabled: Int? = 0,
    @Json(name = "sleep_range_end")
    val restPeriodEnd: String? = "",
    @Json(name = "sleep_range_start")
    val restPeriodStart: String? = ""
)
