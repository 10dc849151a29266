/*
 * Describes one entry used for both the scenes and the poses of DuetShotContent. It is Parcelable
 * and maps to snake_case JSON keys. Every property has a default, so an absent key yields 0 or an
 * empty string.
 */
package com.prirazo.john.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DuetShotScene(
    @Json(name = "count_num") val countNum: Int = 0,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "img_detail") val imgDetail: String = "",
    @Json(name = "img_url") val imgUrl: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "name_app") val nameApp: String = "",
    @Json(name = "name_zh") val nameZh: String = "",
    @Json(name = "prompt") val prompt: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "weight") val weight: Int = 0,
    @Json(name = "whole_url") val wholeUrl: String = "",
) : Parcelable
