/*
 * A voice clip the user sent: the local recording (null once only the server copy is known), the
 * audio URL (empty until the upload returns one), the length in seconds and the transcript, which
 * is also its message text. voice is the playback state shown on its row; it plays the local file
 * when there is one and the URL otherwise.
 */
package app.chat.conversation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.media.PlayerHolder
import java.io.File

class VoiceMessage(
    id: Int,
    _text: String?,
    _voiceFile: File?,
    var audioUrl: String = "",
    var duration: Int = 0,
    role: Int = 0
) : ContentMessage(id, role, 0, _text.orEmpty()), AudioMessage {

    val file: File? = _voiceFile

    /** Set by the transcribe action; the transcript row and the copy action follow it. */
    var isRequestingVoice: Boolean = false

    var showText: Boolean = false

    var voice: PlayerHolder.AudioInfo = PlayerHolder.AudioInfo(
        id.toString(),
        if (_voiceFile != null) Uri.fromFile(_voiceFile) else Uri.parse(audioUrl),
        duration
    )

    override fun getAudioInfo(): PlayerHolder.AudioInfo? {
        return voice
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(message)
        out.writeString(file?.path)
        out.writeString(audioUrl)
        out.writeInt(duration)
        out.writeInt(roleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoiceMessage> = VoiceCreator()
    }

    class VoiceCreator : Parcelable.Creator<VoiceMessage> {
        override fun createFromParcel(parcel: Parcel): VoiceMessage {
            return VoiceMessage(
                parcel.readInt(), parcel.readString(), parcel.readString()?.let { File(it) },
                parcel.readString()!!, parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VoiceMessage?> {
            return arrayOfNulls(size)
        }
    }
}
