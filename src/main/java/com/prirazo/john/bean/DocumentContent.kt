/*
 * Holds one document's full record as read from JSON, mapping wire names such as c_time and
 * user_id to properties; every property is nullable and defaults to an empty string or zero.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentContent(
    @Json(name = "c_time") val createdAt: String? = "",
    @Json(name = "content") val body: String? = "",
    @Json(name = "id") val identifier: Int? = 0,
    @param:Json(name = "sort") val priority: Int? = 0,
    @param:Json(name = "status") val state: Int? = 0,
    @param:Json(name = "title") val heading: String? = "",
    @param:Json(name = "u_time") val updatedAt: String? = "",
    @param:Json(name = "user_id") val ownerId: Int? = 0,
)
