/*
 * Describes one item as delivered in JSON: ids, name, prices, point amounts, status and time
 * strings, each defaulting to zero or empty.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubData(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "app_id") val appId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "price") val price: Double = 0.0,
    @Json(name = "old_price") val oldPrice: Double = 0.0,
    @Json(name = "extra_point") val extraPoint: Int = 0,
    @Json(name = "attr_info") val attrInfo: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "c_time") val cTime: String = "",
    @Json(name = "u_time") val uTime: String = "",
    @Json(name = "apple_id") val skuId: String = "",
    @Json(name = "chat_num") val chatNum: Int = 0,
    @Json(name = "point") val point: Int = 0
)
