/*
 * Appends botId's scenes to scenes; a null from runSafely adds nothing, and each further call
 * appends again.
 */
package app.robot.vm

import app.api.ChatApiProvider
import app.util.CoroutineLauncher

suspend fun RobotDetailViewModel.RobotSceneFetchCoroutine() {
    scenes.addAll(CoroutineLauncher.runSafely {
        ChatApiProvider.api.getScenes(
            mapOf(
                Pair("bot_id", botId),
            )
        ).list
    } ?: emptyList())
}
