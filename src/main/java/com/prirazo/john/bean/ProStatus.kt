/*
 * Status record mapped from snake_case JSON keys; any absent key leaves its property at zero or
 * empty string.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProStatus(
    @Json(name = "can_receive") val canReceive: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "num") val num: Int = 0,
    @Json(name = "title") val title: String = ""
)
