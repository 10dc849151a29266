/*
 * A Parcelable value read from the JSON keys content, id and qa_type; any key the JSON omits keeps
 * its default.
 */
package com.prirazo.john.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MomentData(
    @Json(name = "content")
    val content: String = "",
    @Json(name = "id")
    val id: String = "",
    @Json(name = "qa_type")
    val qaType: Int = 1
):Parcelable
