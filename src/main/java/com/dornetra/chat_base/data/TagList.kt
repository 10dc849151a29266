/*
 * A Moshi model of one tag: an absent key gives 0 or an empty string, but an explicit JSON null
 * stays null.
 */
package com.dornetra.chat_base.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagList(
    @Json(name = "tag_id") val tagId: Int? = 0,
    @Json(name = "tag_name") val tagName: String? = ""
)
