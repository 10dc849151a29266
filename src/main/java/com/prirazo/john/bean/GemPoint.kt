/*
 * Holds a point value and a balance, read from JSON keys point and surplus.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GemPoint(
    @field:Json(name = "point") val point: Int = 0,
    @field:Json(name = "surplus") val balance: Int = 0
)
