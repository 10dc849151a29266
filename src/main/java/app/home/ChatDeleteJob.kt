/*
 * Deletes the bot on the server, then removes it locally only if the request did not throw.
 */
package app.home

import app.api.BackgroundApi

class ChatDeleteJob(
    private val botId: Int,
    private val viewModel: ChatCollectViewModel,
) {
    suspend fun run() {
        BackgroundApi.api.deleteBot(mapOf("bot_id" to botId))
        viewModel.removeItem(botId)
    }
}
