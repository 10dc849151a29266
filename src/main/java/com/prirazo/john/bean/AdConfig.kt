package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//广告配置
@JsonClass(generateAdapter = true)
data class AdConfig(
    @Json(name = "ad_buy_page_id")
    val buyPage: String = "",
    @Json(name = "ad_chat_page_id")
    val chat: String = "",
    @Json(name = "ad_normal_id")
    val normal: String = "",
    @Json(name = "ad_sign_page_id")
    val signIn: String = "",
)
