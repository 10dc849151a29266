/*
 * Holds one parsed audio reply; when user_point is missing, the default reads the saved user's
 * point at construction time, or 0 if there is none.
 */
package com.prirazo.john.ui.chat.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.helper.AppPrefs

@JsonClass(generateAdapter = true)
data class AudioResp(
    @Json(name = "audio_url") val audioUrl : String = "",
    @Json(name = "duration") val duration : Float = 0f,
    @Json(name = "text") val text : String = "",
    @Json(name = "user_point") val point : Int = AppPrefs.getUserInfo()?.point ?: 0,
    @Json(name = "unit_price") val unitPrice: String? = null
)
