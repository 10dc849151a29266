/*
 * Describes a card entry whose style_list nests further CardModel entries; every property has an
 * empty default, so JSON keys may be absent.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardModel(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "value")
    val value: String = "",
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "weight")
    val weight: String = "",
    @Json(name = "style_list")
    val styleList: List<CardModel> = listOf()
)
