/*
 * Holds one stored memory record with Moshi key names and Parcelable support. Every Int defaults
 * to -1 and both Strings default to empty, and these defaults fill in for keys missing from parsed
 * JSON.
 */
package com.prirazo.john.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ChatMemory(
    @Json(name = "id")
    val id: Int = -1,
    @Json(name = "user_id")
    val userId: Int = -1,
    @Json(name = "role_id")
    val roleId: Int = -1,
    @Json(name = "scenario_id")
    val scenarioId: Int = -1,
    @Json(name = "memory_scope_start_id")
    val memoryScopeStartId: Int = -1,
    @Json(name = "memory_scope_end_id")
    val memoryScopeEndId: Int = -1,
    @Json(name = "memory_content")
    val memoryContent: String = "",
    @Json(name = "memory_timestamp")
    val memoryTimestamp: String=""
) : Parcelable
