/*
 * Pairs the DocumentItem entries from JSON "list" with the "total" value, defaulting to empty and
 * 0.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentCollectionResponse(
        @Json(name = "list")
        val items: List<DocumentItem> = emptyList(),
        @Json(name = "total")
        val totalCount: Int = 0
)
