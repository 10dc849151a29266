/*
 * Holds two Ints and an optional Updetail, defaulting to 0, 0 and null.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuidDetail(
    @Json(name = "mup") val mup: Int = 0,
    @Json(name = "up") val up: Int = 0,
    @Json(name = "updetail") val updetail: Updetail? = null
)
