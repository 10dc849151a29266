/*
 * Holds reward counts read from JSON, each defaulting to 0 when missing.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProReward(
        @Json(name = "surplus") val surplus: Int = 0,
        @Json(name = "free_num") val freeNum: Int = 0
)
