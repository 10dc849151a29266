/*
 * Holds a gift's id, total count, image link and name, all nullable, with defaults of 0 or an
 * empty string when missing.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftGalleryData(
    @Json(name = "gift_id") val giftId: Int? = 0,

    @Json(name = "gift_total") val giftTotal: Int? = 0,

    @Json(name = "gift_image_url") val giftImageUrl: String? = "",

    @Json(name = "gift_name") val giftName: String? = ""
)
