/*
 * Holds the photo-creation config Moshi reads from "max_card_num" and "list"; absent keys default
 * to 1 and an empty price list.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePhotoConfig(
    @Json(name = "max_card_num")
    val maxCardNum: Int = 1,
    @Json(name = "list")
    val prices: List<CreatePhotoPrice> = emptyList(),
) {
    override fun toString(): String = "CreatePhotoConfig(max=$maxCardNum, prices=$prices)"
}
