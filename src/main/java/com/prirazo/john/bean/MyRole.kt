/*
 * Holds one role record read from JSON. Every property has a default, so a missing key becomes an
 * empty string, zero, an empty list or a new ImageUrlData rather than an error.
 */
package com.prirazo.john.bean

import com.prirazo.john.base.room.cr.RoleScen
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds this class's adapter at build time instead of using reflection. Three JSON keys map
 * to differently named properties: personality fills intro, type fills nsfw and scenario_list
 * fills scenList.
 */
@JsonClass(generateAdapter = true)
data class MyRole(
    @Json(name = "avatar") val avatar: String = "",
    @Json(name = "avatar_detail") val avatarDetail: String = "",
    @Json(name = "card_num") val cardNum: Int = 0,
    @Json(name = "collect_num") val collectNum: Int = 0,
    @Json(name = "bot_id") val botId: Int = 0,
    @Json(name = "bot_name") val botName: String = "",
    @Json(name = "c_time") val cTime: String = "",
    @Json(name = "category") val category: Int = 0,
    @Json(name = "chat_example") val chatExample: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "first_message") val firstMessage: String = "",
    @Json(name = "gender") val gender: Int = 0,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "personality") val intro: String = "",
    @Json(name = "character_name") val characterName: String = "",
    @Json(name = "privacy") val privacy: Int = 0,
    @Json(name = "reject_msg") val rejectMsg: String = "",
    @Json(name = "scenario") val scenario: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "search_tag") val searchTag: String = "",
    @Json(name = "type") val nsfw: Int = 0,
    @Json(name = "u_time") val uTime: String = "",
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "scenario_list") val scenList: List<RoleScen> = emptyList(),
    @Json(name = "cover_image") val coverImage: ImageUrlData = ImageUrlData()
)
