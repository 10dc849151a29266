/*
 * Carries a role's name, gender and text fields as they are read from or written to JSON.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartCreateRole(
    @Json(name = "name") val name: String = "",
    @Json(name = "gender") val gender: Int = 0,
    @Json(name = "personality") val intro: String = "",
    @Json(name = "scenario") val scenario: String = "",
    @Json(name = "first_msg") val firstMsg: String = "",
    @Json(name = "example_chat") val exampleChat: String = "",
    @Json(name = "description") val description: String = ""
)
