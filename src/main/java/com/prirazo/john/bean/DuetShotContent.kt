/*
 * Holds the scenes and poses lists of DuetShotScene, each empty when absent from the JSON.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DuetShotContent(
    @Json(name = "scenes") val scenes: List<DuetShotScene> = emptyList(),
    @Json(name = "poses") val poses: List<DuetShotScene> = emptyList(),
)
