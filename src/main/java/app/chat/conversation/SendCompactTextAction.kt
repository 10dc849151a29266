/*
 * Sends text for the current bot over the compact stream and forwards each status to the caller's
 * producer channel, closing it once a Success or Failed status arrives so that the consuming flow
 * ends.
 */
package app.chat.conversation

import app.chat.sse.CompactStream
import kotlinx.coroutines.channels.ProducerScope

/** Sends a text message through the compact stream and forwards its statuses. */
class SendCompactTextAction(
    private val stream: CompactStream,
    private val repository: ConversationRepository,
    private val text: String,
) {
    suspend operator fun invoke(scope: ProducerScope<CompactStream.CompactState>) {
        val id = repository.botId
        stream.sendText(id, text) { status ->
            scope.trySend(status)
            if (status is CompactStream.CompactState.Success || status is CompactStream.CompactState.Failed) {
                scope.channel.close()
            }
        }
    }
}
