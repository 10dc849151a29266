/*
 * Holds the summary form of a document as read from JSON; every property is nullable and defaults
 * to an empty string or zero when its key is absent.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentItem(
    @Json(name = "c_time") val createdAt: String? = "",
    @Json(name = "id") val identifier: Int? = 0,
    @Json(name = "preview") val summary: String? = "",
    @Json(name = "sort") val priority: Int? = 0,
    @Json(name = "title") val heading: String? = "",
    @Json(name = "u_time") val updatedAt: String? = "",
)
