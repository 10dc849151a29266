/*
 * The bot summary at the head of a bot's card list: avatar, counters, texts, the unlock-all
 * price and unlocked-card count, creator and tags. Every key is optional and falls back to the
 * default below.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BotCardInfo(
    @Json(name = "avatar") val avatar: Map<String, String> = emptyMap(),
    @Json(name = "id") val id: Int = 0,
    @Json(name = "intimacy_value") val intimacyValue: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "all_card_num") val allCardNum: Int = 0,
    @Json(name = "personality") val personality: String = "",
    @Json(name = "point") val point: Int = 0,
    @Json(name = "gender") val gender: Int = 0,
    @Json(name = "is_collect") val isCollect: Int = 0,
    @Json(name = "background_img") val background: String = "",
    @Json(name = "unlock_all_need_point") val unlockAll: Int = 0,
    @Json(name = "unlock_card_num") val unlocked: Int = 0,
    @Json(name = "user_info") val userInfo: Map<String, String> = emptyMap(),
    @Json(name = "tag_list") val roleTag: List<Map<String, String>> = emptyList(),
)
