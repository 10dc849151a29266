/*
 * A Room row in the Search table keyed by search_key; when the owner or time is missing, it falls
 * back to UserUtil.getUserLevel() or the clock at construction.
 */
package com.prirazo.john.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.image.UserUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "Search")
@JsonClass(generateAdapter = true)
data class SearchBean(
    @ColumnInfo(name = "search_key")
    @PrimaryKey(autoGenerate = false)
    @Json(name = "search_key") val key: String = "",
    @ColumnInfo(name = "owner_id")
    @Json(name = "owner_id") val ownerId: Int = UserUtil.getUserLevel(),
    @ColumnInfo(name = "update_time")
    @Json(name = "update_time") val updateTime: Long = System.currentTimeMillis(),
)
