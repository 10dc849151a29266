/*
 * Loads one page of older chat history off the main thread and emits it as a single message list
 * event.
 */
package app.chat.vm

import app.scene.SceneState.MessageList
import app.util.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载更多聊天历史
 *
 */
class LoadMore(private val viewModel: ConversationViewModel, private val page: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A null result from the guarded call becomes an empty list, so an event is emitted even
        // when nothing loads.
        val messageList = CoroutineLauncher.safeCall { FetchMoreMessage(viewModel, page)() }
            .let { messages -> messages ?: emptyList() }
        viewModel.uiEvents.emit(MessageList(messageList))
    }

    class FetchMoreMessage(private val viewModel: ConversationViewModel, private val page: Int) {
        suspend operator fun invoke() = withContext(Dispatchers.IO) {
            viewModel.repository.fetchMessages(page)

        }
    }
}
