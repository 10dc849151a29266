/*
 * One bot's profile as the bot-info request returns it: avatar and creator maps, counters,
 * texts, tags and the chat-persona settings. Every key is optional and falls back to the default
 * below; chat_model may also be JSON null.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BotInfo(
    @Json(name = "avatar") val avatar: Map<String, String> = emptyMap(),
    @Json(name = "background_img") val backgroundImg: String = "",
    @Json(name = "can_get_image") val canGetImage: Boolean = false,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "intimacy_value") val intimacyValue: Int = 0,
    @Json(name = "is_collect") val isCollect: Int = 0,
    @Json(name = "card_num") val cardNum: Int = 0,
    @Json(name = "collect_num") val collectNum: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "personality") val personality: String = "",
    @Json(name = "point") val point: Int = 0,
    @Json(name = "scenario") val scenario: String = "",
    @Json(name = "default_scenario_id") val defaultScenarioId: Int = 0,
    @Json(name = "gender") val gender: Int = 0,
    @Json(name = "user_info") val userInfo: Map<String, String> = emptyMap(),
    @Json(name = "tag_list") val roleTag: List<Map<String, String>> = emptyList(),
    @Json(name = "chat_name") val chatName: String = "",
    @Json(name = "chat_gender") val chatGender: Int = 1,
    @Json(name = "chat_dec") val chatDec: String = "",
    @Json(name = "is_cp") val isCp: Int = 0,
    @Json(name = "chat_model") val chatMode: Map<String, Int>? = null,
)
