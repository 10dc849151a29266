/*
 * A playable row whose play state, position and duration are updated in place while it plays.
 * fromMe tells a sent clip from a received one that shares its id.
 */
package app.chat.conversation

import app.media.PlayerHolder

interface AudioMessage : VoiceInfo {
    val fromMe: Boolean

    fun isFromMe(): Boolean = fromMe

    val audio: PlayerHolder.AudioInfo? get() = getAudioInfo()
}
