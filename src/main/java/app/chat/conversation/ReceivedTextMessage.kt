/*
 * A received text message with optional reply audio and UI flags, exposed as voice info. Its
 * parcel form writes nine fields in a fixed order, and MessageCreator reads them back by position,
 * with booleans carried as the ints 1 or 0. Reply audio info is built from replyAudioUrl and
 * replyDuration, and estimateReplyDuration derives a duration from the quoted text.
 */
package app.chat.conversation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.chat2.getSceneStatus
import app.helper.AppPrefs
import com.prirazo.john.ui.chat.db.CacheMessage
import app.media.PlayerHolder
import kotlin.math.ceil

data class ReceivedTextMessage(
    override var id: Int = 0,
    override val roleId: Int = 0,
    override var message: String = "",
    var replyAudioUrl: String = "",
    var replyDuration: Int = 0,
    var isRegenerating: Boolean = false,
    var showEdit: Boolean = false,
    var isRequestingVoice: Boolean = false,
    var isRequestVoiceFailed: Boolean = false
) : BaseMessage(id, roleId, 0, message, false, false), AudioMessage {

    private var builtAudio: PlayerHolder.AudioInfo? = null

    /**
     * Built again when id or replyAudioUrl has changed since the last build, so audio set after
     * construction is exposed; otherwise the same object, with its play state, is returned. An
     * empty URL gives null.
     */
    val replyAudio: PlayerHolder.AudioInfo?
        get() = if (replyAudioUrl.isEmpty()) null else
            builtAudio?.takeIf { it.id == id.toString() && it.uri.toString() == replyAudioUrl }
                ?: PlayerHolder.AudioInfo(
                    id.toString(), Uri.parse(replyAudioUrl), replyDuration
                ).also { builtAudio = it }

    override fun getAudioInfo(): PlayerHolder.AudioInfo? {
        return replyAudio
    }

    // Estimated from the number of characters inside quotation marks, scaled by the configured TTS cost
    fun estimateReplyDuration(): Int {
        // Only the characters between a pair of quote marks are counted, by summing the lengths of
        // group 1 over all matches.
        val qdCount = QUOTE_PATTERN.findAll(message).mapNotNull { matchResult ->
            matchResult.groups[1]?.value
                ?: matchResult.groups[2]?.value
        }.toList().sumOf { it.length }
        // For example, 23 quoted characters give ceil(2.3) = 3 units. With ttsCostOneChar 1.5 the
        // result is ceil(4.5) = 5, and with no config the factor is 1. No quoted text gives 0.
        val charUnits = ceil(qdCount / 10f)
        return ceil(charUnits * (AppPrefs.appConfig?.ttsCostOneChar ?: 1f)).toInt()
    }

    companion object {

        /**
         * The opening and closing marks may be any of the listed quote characters and need not be
         * the same kind.
         */
        val QUOTE_PATTERN =
            Regex("[\u201c\u201d\"\u201e\u201c]([^\u201c\u201d\"\u201e\u201c]+)[\u201c\u201d\"\u201e\u201c]")

        @JvmField
        val CREATOR: Parcelable.Creator<ReceivedTextMessage> = MessageCreator()
    }

    class MessageCreator : Parcelable.Creator<ReceivedTextMessage> {
        override fun createFromParcel(parcel: Parcel): ReceivedTextMessage? {
            // The fields are read in exactly the order writeToParcel writes them, and a null
            // string makes the !! throw.
            return ReceivedTextMessage(
                parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReceivedTextMessage?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, type: Int) {
        out.writeInt(id)
        out.writeInt(roleId)
        out.writeString(message)
        out.writeString(replyAudioUrl)
        out.writeInt(replyDuration)
        out.writeInt(if (isRegenerating) 1 else 0)
        out.writeInt(if (showEdit) 1 else 0)
        out.writeInt(if (isRequestingVoice) 1 else 0)
        out.writeInt(if (isRequestVoiceFailed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** The stored row for this reply in the bot's history, under the current scene. */
    fun toCacheMessage(botId: Int): CacheMessage {
        return CacheMessage(
            id = id, botId = botId, receive = message, scenarioId = getSceneStatus(botId),
            replyAudioUrl = replyAudioUrl, replyDuration = replyDuration.toFloat()
        )
    }

    override fun isReady(): Boolean {
        return false
    }
}
