/*
 * A JSON result holding surplus, task_id and an imgs list; absent keys default to 0, 0 and an
 * empty list.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MomentGenerate(
    @Json(name = "surplus")
    val surplus: Int = 0,
    @Json(name = "task_id")
    val taskId: Int = 0,
    @Json(name = "imgs")
    val imgs: List<MomentImage> = listOf()
)
