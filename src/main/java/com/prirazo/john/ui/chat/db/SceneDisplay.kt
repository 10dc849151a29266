/*
 * Room entity in table Scene_Display and Moshi JSON model holding an is_show flag for each integer
 * bot_id primary key, which Room does not generate; both fields have defaults.
 */
package com.prirazo.john.ui.chat.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "Scene_Display")
@JsonClass(generateAdapter = true)
data class SceneDisplay(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "bot_id")
    @Json(name = "bot_id")
    val botId: Int = 0,
    @ColumnInfo(name = "is_show")
    @Json(name = "is_show")
    val isShow: Boolean = false
)
