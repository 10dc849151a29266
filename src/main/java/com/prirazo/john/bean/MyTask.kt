/*
 * Holds one task entry, and every property has a default, so a JSON object missing any key still
 * decodes.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyTask(
    @Json(name = "icon") val icon: String = "",
    @Json(name = "max_num") val maxNum: Int = 0,
    @Json(name = "msg") val des: String = "",
    @Json(name = "num") val num: Int = 0,
    @Json(name = "point") val point: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "type") val type: String = "",
)
