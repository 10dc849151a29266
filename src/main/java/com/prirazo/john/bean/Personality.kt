/*
 * Pairs an id and name from JSON with a separately declared isAdd flag.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Personality(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = ""
) {
    var isAdd: Boolean = false
    var isSelected: Boolean = false
}
