/*
 * Carries the surplus and task_id integers and an imgs list of DuetShotTask, all defaulted when
 * absent.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DuetShotResult(
    @Json(name = "surplus") val surplus: Int = 0,
    @Json(name = "task_id") val taskId: Int = 0,
    @Json(name = "imgs") val imgs: List<DuetShotTask> = emptyList(),
)
