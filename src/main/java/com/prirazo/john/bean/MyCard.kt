/*
 * Describes one card: Moshi's generated adapter maps it from snake_case keys, including a
 * MomentData list under chat_rec. Parcelize supplies its Parcel code, and the default values cover
 * missing keys.
 */
package com.prirazo.john.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MyCard(
    @Json(name = "card_id")
    val cardId: Int = 0,
    @Json(name = "img_url")
    val imgUrl: String = "",
    @Json(name = "role_id")
    val roleId: Int = 0,
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "role_name")
    val name: String = "",
    @Json(name = "num")
    val cardNum: Int = 0,
    @Json(name = "chat_rec")
    val momentData: List<MomentData> = listOf(),
    @Json(name = "style")
    val style: String = ""
) :Parcelable
