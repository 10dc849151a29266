/*
 * Holds two string properties, filled from the JSON keys code and name.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppLanguage(
    @Json(name = "code") val code: String = "",
    @Json(name = "name") val name: String = ""
)
