/*
 * Holds one bot card and its card list; both keys are optional with defaults.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BotListData(
    @Json(name = "bot_info") val bot: BotCardInfo = BotCardInfo(),
    @Json(name = "card_list") val cardList: List<CardItemInfo> = emptyList()
)
