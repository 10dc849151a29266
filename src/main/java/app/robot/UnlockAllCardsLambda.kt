/*
 * Builds a coroutine block that requests unlocking all cards for one bot.
 */
package app.robot

import app.api.BackgroundApiCompanion
import kotlinx.coroutines.CoroutineScope

fun buildUnlockAllPayload(botId: Int): (suspend CoroutineScope.() -> Any?) = {
    val params = mapOf("bot_id" to botId)
    BackgroundApiCompanion.api.unlockAll(params)
}
