/*
 * One price entry: JSON "intimacy" and "point" (stored as gem), each defaulting to 0.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePhotoPrice(
        @Json(name = "intimacy")
        val intimacy: Int = 0,
        @Json(name = "point")
        val gem: Int = 0
)
