/*
 * Holds the sign_days count, the is_sign flag and the task_list and vip_task_list DailySignIn
 * lists, defaulting to 0, false and empty lists.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyReword(
        @field:Json(name = "sign_days") val signDay: Int = 0,
        @field:Json(name = "is_sign") val isSign: Boolean = false,
        @field:Json(name = "task_list") val normalList: List<DailySignIn> = emptyList(),
        @field:Json(name = "vip_task_list") val vipList: List<DailySignIn> = emptyList()
)
