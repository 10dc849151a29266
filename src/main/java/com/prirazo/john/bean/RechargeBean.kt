/*
 * Groups RechargeEvent entries with countdown and first-time values; each property defaults when
 * its key is absent from the JSON.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RechargeBean(
    @Json(name = "act_list") val actList: List<RechargeEvent> = emptyList(),
    @Json(name = "countdown") val countdown: Int = 0,
    @Json(name = "first_time") val firstTime: String = "",
    @Json(name = "first_timestamp") val firstTimestamp: Int = 0
)
