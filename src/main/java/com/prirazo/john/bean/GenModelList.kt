/*
 * Holds two CardModel lists read from the JSON keys "real" and "cartoon", each defaulting to an
 * empty list.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenModelList(
    @field:Json(name = "real") val realModel: List<CardModel> = emptyList(),
    @field:Json(name = "cartoon") val fantasyModel: List<CardModel> = emptyList()
)
