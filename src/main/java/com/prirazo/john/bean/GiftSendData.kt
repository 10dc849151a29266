/*
 * Carries a gift id and quantity, both non-null and defaulting to 0.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftSendData(
    @Json(name = "gift_id") val giftId: Int = 0,

    @Json(name = "gift_num") val giftNum: Int = 0
)
