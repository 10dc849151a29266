/*
 * onBotDeleted runs only after the API call returns without throwing.
 */
package app.home

import app.api.BackgroundApiCompanion

/**
 * Deletes a bot via the API, then notifies the view model.
 */
suspend fun deleteBot(botId: Int, viewModel: ChatListApiRequest) {
	BackgroundApiCompanion.api.deleteBot(mapOf("bot_id" to botId))
	viewModel.removeItem(botId)
}
