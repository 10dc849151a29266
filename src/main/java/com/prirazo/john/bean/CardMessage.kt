/*
 * The card message that a card request returns: its id, the chat message it belongs to, the card
 * payload, whether it is still unread, and its extras. Every key is optional and falls back to
 * the default below.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardMessage(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "chat_id") val chatId: Int = 0,
    @Json(name = "payload") val payload: Int = 0,
    @Json(name = "unread") val unread: Boolean = false,
    @Json(name = "extras") val extras: Int = 0,
)
