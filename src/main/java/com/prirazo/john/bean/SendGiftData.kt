/*
 * Carries gift result fields. Every property is nullable with a default, so an absent key takes
 * its default, while an explicit JSON null can stay null.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendGiftData(
    @Json(name = "card_id") val cardId: Int? = 0,
    @Json(name = "height") val height: Int? = 0,
    @Json(name = "img_url") val imgUrl: String? = "",
    @Json(name = "intimacy_value") val intimacyValue: Int? = 0,
    @Json(name = "last_intimacy_unlock") val lastIntimacyUnlock: Boolean? = false,
    @Json(name = "point") val point: Int? = 0,
    @Json(name = "role_card_id") val roleCardId: Int? = 0,
    @Json(name = "width") val width: Int? = 0
)
