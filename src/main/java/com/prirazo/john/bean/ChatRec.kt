/*
 * Holds a chat entry's content, id and qa_type, defaulting to empty strings and type 1 when keys
 * are absent.
 */
package com.prirazo.john.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ChatRec(
    @Json(name = "content")
    val content: String = "",
    @Json(name = "id")
    val id: String = "",
    @Json(name = "qa_type")
    val qaType: Int = 1
) : Parcelable
