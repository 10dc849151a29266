/*
 * Unlocks a scenario on the server for the current bot and, only after that call returns,
 * refreshes the local robot profile so its scenario list shows the unlock.
 */
package app.chat.conversation

import com.prirazo.john.base.room.robot.RobotRepositoryImpl

/** Unlocks a scenario for the bot. */
class UnlockSceneAction(
    private val repository: ConversationRepository,
    private val sceneId: Int,
) {
    suspend operator fun invoke() {
        val id = repository.botId
        repository.api.unlockScene(mapOf("bot_id" to id, "scenario_id" to sceneId))
        RobotRepositoryImpl.refreshProfile(id)
    }
}
