/*
 * Holds a download task id from JSON key task_id, defaulting to 0.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeDownload(
    @Json(name = "task_id")
    val taskId: Int = 0
)
