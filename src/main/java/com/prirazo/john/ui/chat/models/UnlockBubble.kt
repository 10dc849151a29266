/*
 * Holds one chat bubble entry (id, name, and an Int active flag) decoded from JSON, with defaults
 * for every field.
 */
package com.prirazo.john.ui.chat.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnlockBubble(
        @Json(name = "id")
        val id: Int = 0,
        @Json(name = "bubble_name")
        val bubbleName: String = "",
        @Json(name = "is_active")
        val isActive: Int = 0
)
