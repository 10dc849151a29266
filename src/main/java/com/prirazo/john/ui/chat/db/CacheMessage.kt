/*
 * Holds one cached conversation exchange as both a Room row and a Moshi JSON object: the sent
 * text, the received reply, and an audio URL and duration for each side. Room and Moshi take their
 * names from the same column constants, so table columns and JSON keys always match.
 * toContentMessage builds the sent side and toBaseMessage builds the received side, and each picks
 * a message class by type. Each returns null when its text is empty or the type has no mapping.
 */
package com.prirazo.john.ui.chat.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.math.ceil
import app.chat.conversation.BaseMessage
import app.chat.conversation.ChatMessage
import app.chat.conversation.ContentMessage
import app.chat.conversation.ReceivedTextMessage
import app.chat.conversation.TextMessage
import app.chat.conversation.VoiceMessage

@JsonClass(generateAdapter = true)
@Entity(tableName = CacheMessage.TABLE_NAME)
data class CacheMessage(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = COLUMN_ID)
    @Json(name = COLUMN_ID)
    val id: Int = 0,

    @ColumnInfo(name = COLUMN_USER_ID)
    @Json(name = COLUMN_USER_ID)
    val userId: Int = 0,

    @ColumnInfo(name = COLUMN_CARD_ID)
    @Json(name = COLUMN_CARD_ID)
    val cardId: Int = 0,

    @ColumnInfo(name = COLUMN_BOT_ID)
    @Json(name = COLUMN_BOT_ID)
    val botId: Int = 0,

    @ColumnInfo(name = COLUMN_QUESTION)
    @Json(name = COLUMN_QUESTION)
    var send: String = "",

    @ColumnInfo(name = COLUMN_REPLY)
    @Json(name = COLUMN_REPLY)
    var receive: String = "",

    @ColumnInfo(name = COLUMN_TYPE)
    @Json(name = COLUMN_TYPE)
    val type: Int = 0,

    @ColumnInfo(name = COLUMN_UNLOCK)
    @Json(name = COLUMN_UNLOCK)
    var unlock: Boolean = false,

    @ColumnInfo(name = COLUMN_POINT)
    @Json(name = COLUMN_POINT)
    val point: Int = 0,

    @ColumnInfo(name = COLUMN_SCENARIO_ID)
    @Json(name = COLUMN_SCENARIO_ID)
    val scenarioId: Int = 0,

    @ColumnInfo(name = COLUMN_QUESTION_AUDIO_URL)
    @Json(name = COLUMN_QUESTION_AUDIO_URL)
    val questionAudioUrl: String = "",

    @ColumnInfo(name = COLUMN_REPLY_AUDIO_URL)
    @Json(name = COLUMN_REPLY_AUDIO_URL)
    var replyAudioUrl: String = "",

    @ColumnInfo(name = COLUMN_QUESTION_DURATION)
    @Json(name = COLUMN_QUESTION_DURATION)
    val questionDuration: Float = 0F,

    @ColumnInfo(name = COLUMN_REPLY_DURATION)
    @Json(name = COLUMN_REPLY_DURATION)
    var replyDuration: Float = 0F,

    @ColumnInfo(name = COLUMN_LAST_INTIMACY_UNLOCK)
    @Json(name = COLUMN_LAST_INTIMACY_UNLOCK)
    val lastIntimacy: Boolean = false
) {

    // Only TABLE_NAME is public, for the @Entity annotation. The column names are private and
    // serve as both Room columns and JSON keys. Note that send is stored under "question" and
    // receive under "reply".
    companion object {

        const val TABLE_NAME = "Conversation_Message"

        private const val COLUMN_ID = "id"

        private const val COLUMN_USER_ID = "user_id"

        private const val COLUMN_CARD_ID = "card_id"

        private const val COLUMN_BOT_ID = "bot_id"

        private const val COLUMN_QUESTION = "question"

        private const val COLUMN_REPLY = "reply"

        private const val COLUMN_TYPE = "type"

        private const val COLUMN_POINT = "point"

        private const val COLUMN_UNLOCK = "unlock"

        private const val COLUMN_SCENARIO_ID = "scenario_id"

        private const val COLUMN_QUESTION_AUDIO_URL = "question_audio_url"

        private const val COLUMN_REPLY_AUDIO_URL = "reply_audio_url"

        private const val COLUMN_QUESTION_DURATION = "question_duration"

        private const val COLUMN_REPLY_DURATION = "reply_duration"

        private const val COLUMN_LAST_INTIMACY_UNLOCK = "last_intimacy_unlock"
    }

    // Returns null whenever send is empty, whatever the type.
    fun toContentMessage(): ContentMessage? {
        if (send.isNotEmpty()) {
            val questionDuration = this.questionDuration
            val questionAudioUrl = this.questionAudioUrl
            return when (type) {
                0 -> {
                    // A non-empty question audio URL makes this a voice message. Its duration is
                    // rounded up, so 2.1F becomes 3.
                    if (questionAudioUrl.isNotEmpty()) {
                        VoiceMessage(
                            id,
                            this.send,
                            null,
                            this.questionAudioUrl,
                            ceil(questionDuration).toInt(),
                        )
                    } else {
                        TextMessage(
                            id,
                            0,
                            this.send,
                        )
                    }
                }

                // Type 2 builds exactly the same sent-side messages as type 0.
                2 -> {
                    if (questionAudioUrl.isNotEmpty()) {
                        VoiceMessage(
                            id,
                            this.send,
                            null,
                            this.questionAudioUrl,
                            ceil(questionDuration).toInt(),
                        )
                    } else {
                        TextMessage(
                            id,
                            0,
                            this.send,
                        )
                    }
                }

                else -> {
                    // Type 1 and any unlisted type have no sent-side message.
                    null
                }
            }
        }
        return null
    }

    // Returns null whenever receive is empty. Types 0 and 2 give a ReceivedTextMessage with the
    // reply duration rounded up, for example 0.4F becomes 1, and they always pass replyAudioUrl,
    // even when it is empty.
    fun toBaseMessage(): BaseMessage? {
        if (receive.isNotEmpty()) {
            val replyDuration = this.replyDuration
            val replyAudioUrl = this.replyAudioUrl
            return when (type) {
                0 -> {
                    ReceivedTextMessage(
                        id,
                        0,
                        this.receive,
                        this.replyAudioUrl,
                        ceil(replyDuration).toInt()
                    )
                }

                // Type 1 is the only reply built with cardId, unlock and point. It uses no audio
                // fields.
                1 -> {
                    ChatMessage(
                        id,
                        0,
                        cardId,
                        this.receive,
                        unlock,
                        point
                    )
                }

                // Type 2 builds the same reply as type 0.
                2 -> {
                    ReceivedTextMessage(
                        id,
                        0,
                        this.receive,
                        this.replyAudioUrl,
                        ceil(replyDuration).toInt()
                    )
                }

                else -> {
                    // Any type other than 0, 1 or 2 yields no received message.
                    null
                }
            }
        }
        // This is reached only when receive is empty.
        return null
    }
}
