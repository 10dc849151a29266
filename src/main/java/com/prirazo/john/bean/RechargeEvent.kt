/*
 * One RechargeEvent entry mapped from JSON: string fields for titles, description and image URLs,
 * an integer id and counts, and a WalletGem list. Every absent key leaves its empty or zero
 * default.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RechargeEvent(
    @Json(name = "act_des") val actDes: String = "",
    @Json(name = "act_subtitle") val actSubtitle: String = "",
    @Json(name = "act_title") val actTitle: String = "",
    @Json(name = "banner_url") val bannerUrl: String = "",
    @Json(name = "pic_url") val picUrl: String = "",
    @Json(name = "gift_num") val giftNum: Int = 0,
    @Json(name = "icon_url") val iconUrl: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "participate_num") val participateNum: Int = 0,
    @Json(name = "product_list") val productList: List<WalletGem> = emptyList()
)
