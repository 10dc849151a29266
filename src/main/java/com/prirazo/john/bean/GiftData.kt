/*
 * Describes a gift by its id, image links, intimacy, name, price and sort order; every property is
 * nullable and defaults to 0 or an empty string when absent from JSON.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftData(
    @Json(name = "id") val id: Int? = 0,

    @Json(name = "img_detail") val imgDetail: String? = "",

    @Json(name = "img_url") val imgUrl: String? = "",

    @Json(name = "intimacy") val intimacy: Int? = 0,

    @Json(name = "name") val name: String? = "",

    @Json(name = "price") val price: Int? = 0,

    @Json(name = "sort") val sort: Int? = 0
)
