/*
 * Holds a JSON-mapped option label with a local selection flag.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionName(
    @field:Json(name = "name_en")
    val nameEn: String = "",
    @field:Json(name = "prompt")
    val prompt: String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var selected: Boolean = false
}
