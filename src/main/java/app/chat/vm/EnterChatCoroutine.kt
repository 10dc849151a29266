/*
 * Runs EnterChatFetchCoroutine through CoroutineLauncher.runWithRetry, so a failed fetch can be
 * attempted again.
 */
package app.chat.vm

import app.util.CoroutineLauncher

class EnterChatCoroutine(
    private val viewModel: ConversationViewModel
) {
    suspend operator fun invoke() {
        CoroutineLauncher.runWithRetry {
            EnterChatFetchCoroutine(viewModel).invoke()
        }
    }
}
