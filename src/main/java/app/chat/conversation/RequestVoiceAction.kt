/*
 * Posts a voice request for a received text message, then copies the returned audio URL and
 * duration onto the in-memory message, stores the user's gem balance it returns (user_point), and
 * writes the same audio fields to the stored message.
 */
package app.chat.conversation

import app.image.UserUtil
import com.prirazo.john.ui.chat.db.MessageUpdater
import com.prirazo.john.ui.chat.models.AudioResp
import kotlin.math.ceil

/** Requests voice audio for a text message and stores it on the message. */
class RequestVoiceAction(
    private val repository: ConversationRepository,
    private val request: ReceivedTextMessage,
) {
    suspend operator fun invoke(): AudioResp {
        val body = mapOf(
            "type" to 2,
            "chat_id" to request.id,
            "cost" to request.estimateReplyDuration(),
            "role_id" to repository.botId,
            "need_grep" to 1,
            "unit_price" to repository.config.ttsCostOneChar
        )
        val resp = repository.api.requestVoice(body)
        request.replyAudioUrl = resp.audioUrl
        // Rounds the duration up for the in-memory copy, so 2.1 becomes 3, while the stored record
        // keeps the raw value.
        request.replyDuration = ceil(resp.duration).toInt()
        UserUtil.setUserStatus(resp.point)

        MessageUpdater.updateMessage(request.id) {
            it.replyDuration = resp.duration
            it.replyAudioUrl = resp.audioUrl
        }
        return resp
    }
}
