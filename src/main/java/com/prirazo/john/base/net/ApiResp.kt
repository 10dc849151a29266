/*
 * Envelope for API replies: numeric code, optional payload of type T, time string, and a message
 * that defaults to empty.
 */
package com.prirazo.john.base.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResp<T>(
    @Json(name = "code")
    val code: Int,
    @Json(name = "data")
    var data: T? = null,
    @Json(name = "time")
    val time: String,
    @Json(name = "msg")
    val msg: String = ""
)
