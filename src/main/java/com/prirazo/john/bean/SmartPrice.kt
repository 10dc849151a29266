/*
 * Holds a price pair read from the JSON keys cost and pro_cost.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartPrice(
    @Json(name = "cost") val price: Int = 0,
    @Json(name = "pro_cost") val proPrice: Int = 0
)
