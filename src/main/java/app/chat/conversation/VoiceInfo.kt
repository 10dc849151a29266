/*
 * A message that can be played: it hands the player its audio, or null while it has none.
 */
package app.chat.conversation

import app.media.PlayerHolder

interface VoiceInfo {
    fun getAudioInfo(): PlayerHolder.AudioInfo?
}
