/*
 * Applies each regeneration event to the message being rewritten. An Error, or a Complete with no
 * text, restores the saved text and the edit button; a Complete with text hands the message to
 * refreshLastMessage.
 */
package app.chat.vm

import androidx.lifecycle.viewModelScope
import app.chat.conversation.BaseMessage
import app.chat.conversation.ReceivedTextMessage
import app.chat.sse.ChatStreamEvent
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.scene.SceneState
import com.soleman.boylove.R

class RegenerateCollector(
    private val viewModel: ConversationViewModel,
    private val message: ReceivedTextMessage,
    private val request: BaseMessage,
    private val originalText: String
) {
    suspend fun handle(event: ChatStreamEvent) {
        val emit = viewModel.uiEvents

        when (event) {
            is ChatStreamEvent.Receiving -> {
                // The first chunk is trimmed while the text is still blank, and later chunks are
                // appended as is: "  Hi" then " there" gives "Hi there". Whitespace-only chunks
                // leave the text blank and emit nothing.
                message.message += if (message.message.isBlank()) {
                    event.content.trim()
                } else {
                    event.content
                }
                if (message.message.isNotBlank()) {
                    emit.emit(SceneState.MessageSent(message))
                }
            }

            is ChatStreamEvent.Error -> {
                // Only code 0 shows the toast, but every error restores the original text.
                if (event.code == 0) {
                    ToastUtil.showToast(R.string.regenerate_failed)
                }
                message.message = originalText
                message.showEdit = true
                message.isRegenerating = false
                emit.emit(SceneState.MessageSent(message))
            }

            ChatStreamEvent.Loading -> {
                message.isRegenerating = true
            }

            ChatStreamEvent.Complete -> {
                // A stream that ends without visible text counts as a failure and gets the same
                // reset as Error.
                if (message.message.isBlank()) {
                    ToastUtil.showToast(R.string.regenerate_failed)
                    message.message = originalText
                    message.showEdit = true
                    message.isRegenerating = false
                    emit.emit(SceneState.MessageSent(message))
                } else {
                    // The refresh is launched in the view model's scope, not awaited, so handle
                    // returns at once.
                    viewModel.viewModelScope.launchSafety {
                        viewModel.refreshLastMessage(message, request, true)
                    }
                }
            }

            else -> {}
        }
    }
}
