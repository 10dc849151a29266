/*
 * Unlocks a scenario on the server for the current bot and marks the local robot profile with
 * ScenarioMarker only after that call returns.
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
        RobotRepositoryImpl.updateProfile(id, ScenarioMarker)
    }
}
