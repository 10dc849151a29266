/*
 * Maps a JSON option record to typed properties and renames snake_case keys such as name_en,
 * is_mul and nsfw_on. All eleven properties have defaults, so any missing key decodes to 0, an
 * empty string or an empty OptionName list.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardOption(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "code")
    val code: String = "",
    @Json(name = "name_en")
    val nameEn: String = "",
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "is_mul")
    val isMul: Int = 0,
    @Json(name = "is_require")
    val isRequire: Int = 0,
    @Json(name = "max_selected")
    val maxSelected: Int = 0,
    @Json(name = "value")
    val value: List<OptionName> = listOf(),
    @Json(name = "nsfw_on")
    val nsfwOnList: List<OptionName> = listOf(),
    @Json(name = "nsfw_off")
    val nsfwOffList: List<OptionName> = listOf()
)
