/*
 * Holds three strings, bt, des and ll, each defaulting to an empty string when absent.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Updetail(
    @Json(name = "bt") val bt: String = "",
    @Json(name = "des") val des: String = "",
    @Json(name = "ll") val ll: String = ""
)
