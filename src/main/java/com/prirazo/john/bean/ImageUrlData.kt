/*
 * Wraps one image URL string from JSON key url, defaulting to empty.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUrlData(
    @Json(name = "url")
    val url: String = ""
)
