/*
 * Room entity in table Scene and Moshi JSON model pairing an integer bot_id primary key, which
 * Room does not generate, with an integer scene; both default to 0.
 */
package com.prirazo.john.ui.chat.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "Scene")
@JsonClass(generateAdapter = true)
data class SceneEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "bot_id")
    @Json(name = "bot_id")
    val botId: Int = 0,
    @ColumnInfo(name = "scene")
    @Json(name = "scene")
    val scene: Int = 0
)
