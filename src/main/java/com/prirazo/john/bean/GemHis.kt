/*
 * Holds id, count (JSON num), type (default -1) and time (JSON c_time) for one GemHis entry.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GemHis(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "num") val count: Int = 0,
    @Json(name = "type") val type: Int = -1,
    @Json(name = "c_time") val time: String = ""
)
