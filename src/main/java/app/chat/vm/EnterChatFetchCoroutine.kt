/*
 * Fetches the bot's config and rebuilds ConversationParams with the new free count, copying the
 * other fields from the current messageInfo. It then stores the result and emits WrapperUpdate.
 */
package app.chat.vm

import app.chat.conversation.ConversationParams
import app.scene.SceneState.WrapperUpdate

class EnterChatFetchCoroutine(
    private val viewModel: ConversationViewModel
) {
    suspend operator fun invoke() {
        val repo = viewModel.repository
        val botId = repo.botId
        val map = repo.api.getBotConfig(mapOf("bot_id" to botId))
        // A missing or null free_num becomes 0, while a value of another type makes the cast
        // throw.
        val freeNum = map["free_num"] as Int? ?: 0
        val before = viewModel.messageInfo
        val info = ConversationParams(
            freeNum = freeNum,
            canGetImage = before.canGetImage,
            intimacyValue = before.intimacyValue,
            lastIntimacy = before.lastIntimacy,
            momentEnable = before.momentEnable
        )
        viewModel.messageInfo = info
        viewModel.uiEvents.emit(WrapperUpdate(info))
    }
}
