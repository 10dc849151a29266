/*
 * Holds three CardOption lists read from the JSON keys nsfw_on, nsfw_off and param_list; each list
 * is empty when its key is absent.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardParam(
    @field:Json(name = "nsfw_on")
    val nsfwOnList: List<CardOption> = emptyList(),
    @field:Json(name = "nsfw_off")
    val nsfwOffList: List<CardOption> = emptyList(),
    @field:Json(name = "param_list")
    val paramList: List<CardOption> = emptyList()
)
