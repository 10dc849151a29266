/*
 * Runs RequestCardCoroutine with the view model's repository on the IO dispatcher and returns its
 * nullable result.
 */
package app.chat.vm

import app.chat.conversation.RequestCardCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestCardImageMsg(private val viewModel: ConversationViewModel) {
    suspend fun run(): Any? {
        val repo = viewModel.repository
        return withContext(Dispatchers.IO) { RequestCardCoroutine(repo).invoke(this) }
    }
}
