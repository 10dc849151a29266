/*
 * Describes a chat payload decoded from JSON with Moshi: image and count flags, one CacheMessage
 * in info, plus a list of CacheMessage entries.
 */
package com.prirazo.john.ui.chat.models

import com.prirazo.john.ui.chat.db.CacheMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so JSON may omit any key and still decode.
 */
@JsonClass(generateAdapter = true)
data class LastMessage(
        @Json(name = "can_get_image")
        val canGetImage: Boolean = false,
        @Json(name = "free_num")
        val freeNum: Int = 0,
        @Json(name = "info")
        val info: CacheMessage = CacheMessage(),
        @Json(name = "intimacy_value")
        val intimacyValue: Int = 0,
        @Json(name = "message_list")
        val messageList: List<CacheMessage> = listOf(),
        @Json(name = "surplus")
        val surplus: Int = 0
)
