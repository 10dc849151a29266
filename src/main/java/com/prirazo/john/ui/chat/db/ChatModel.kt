/*
 * Room entity and Moshi JSON model storing an integer mode for each string bot_id; Room does not
 * generate that primary key, and both fields have defaults.
 */
package com.prirazo.john.ui.chat.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity
data class ChatModel(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "bot_id")
    @Json(name = "bot_id")
    val botId: String = "",
    @ColumnInfo(name = "mode")
    @Json(name = "mode")
    val mode: Int = 0
)
