/*
 * Holds a tab record read from JSON: id is nullable, roleName defaults to an empty string and
 * sortModel to 0.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "role_name") val roleName: String = "",
    @Json(name = "sort_model") val sortModel: Int = 0
)
