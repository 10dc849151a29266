/*
 * One day's entry: JSON "days", "reward" and "is_sign" (stored as isChecked), defaulting to 0, 0
 * and false.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailySignIn(
        @field:Json(name = "days")
        val day: Int = 0,
        @field:Json(name = "reward")
        val reward: Int = 0,
        @field:Json(name = "is_sign")
        val isChecked: Boolean = false
)
