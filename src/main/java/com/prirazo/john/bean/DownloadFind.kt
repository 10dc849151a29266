/*
 * Describes a download task as read from JSON: its result link, role, status code, task and user
 * ids, and type, each non-null and defaulting to empty or zero.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadFind(
    @Json(name = "result_url") val resultUrl: String = "",
    @Json(name = "role_id") val roleId: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "task_id") val taskId: Int = 0,
    @Json(name = "type") val type: String = "",
    @Json(name = "user_id") val userId: Int = 0,
)
