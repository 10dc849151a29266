/*
 * Sends a recorded voice message over the compact stream and reuses an earlier upload URL when the
 * message already has one, so a retry skips the upload. Statuses go to the producer channel, which
 * closes on Success or Failed.
 */
package app.chat.conversation

import android.net.Uri
import app.chat.sse.CompactStream
import app.util.CoroutineLauncher
import app.util.DispatcherKind
import app.util.upload
import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlin.math.ceil

/** Uploads a voice file, then sends its URL through the compact stream and forwards its statuses. */
class SendCompactVoiceAction(
    private val voiceMessage: VoiceMessage,
    private val stream: CompactStream,
    private val repository: ConversationRepository,
    private val audioFile: File,
) {
    suspend operator fun invoke(scope: ProducerScope<CompactStream.CompactState>) {
        // The upload runs only when audioUrl is empty, and a null upload result becomes an
        // empty string.
        val url = voiceMessage.audioUrl.ifEmpty {
            CoroutineLauncher.runOn(DispatcherKind.BACKGROUND) {
                Uri.fromFile(audioFile).upload("image")
            } ?: ""
        }
        // With no URL, a Failed status is sent and the channel is closed, so the collector sees an
        // end instead of waiting.
        if (url.isEmpty()) {
            scope.trySend(CompactStream.CompactState.Failed())
            scope.channel.close()
            return
        }
        voiceMessage.audioUrl = url

        stream.sendVoice(repository.botId, url) { status ->
            scope.trySend(status)
            if (status is CompactStream.CompactState.Success) {
                // Uses only the first returned entry to fill the message text, rounding its
                // duration up so that 4.2 becomes 5.
                status.content.messageList.firstOrNull()?.apply {
                    voiceMessage.message = send
                    voiceMessage.duration = ceil(questionDuration).toInt()
                }
            }
            if (status is CompactStream.CompactState.Success || status is CompactStream.CompactState.Failed) {
                scope.channel.close()
            }
        }
    }
}
