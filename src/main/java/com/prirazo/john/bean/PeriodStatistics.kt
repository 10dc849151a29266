/*
 * Holds cycle and duration statistics as floats, each read from a snake_case JSON key and left at
 * 0 when that key is missing.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodStatistics(
        @Json(name = "avg_period_days") val avgCycle: Float = 0F,
        @Json(name = "max_period_days") val maxCycle: Float = 0F,
        @Json(name = "min_period_days") val minCycle: Float = 0F,

        @Json(name = "avg_duration_days") val avgDur: Float = 0F,
        @Json(name = "max_duration_days") val maxDur: Float = 0F,
        @Json(name = "min_duration_days") val minDur: Float = 0F
)
