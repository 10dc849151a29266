/*
 * JSON model of a payload holding a single info CacheMessage, a list of them and several counters;
 * every field has a default, so any key may be missing.
 */
package com.prirazo.john.ui.chat.models

import com.prirazo.john.ui.chat.db.CacheMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompactMessage(
    @Json(name = "can_get_image") val canGetImage: Boolean = false,
    @Json(name = "free_num") val freeNum: Int = 0,
    @Json(name = "info") val info: CacheMessage = CacheMessage(),
    @Json(name = "intimacy_value") val intimacyValue: Int = 0,
    @Json(name = "list") val messageList: List<CacheMessage> = emptyList(),
    @Json(name = "surplus") val surplus: Int = 0,
)
