/*
 * Sends a click action for the given bot_id through SystemApiClient.
 */
package app.image

import app.api.SystemApiClient

suspend fun reportEventCoroutine(bot_id: Int): Any? {
    val pair = Pair("bot_id", bot_id)
    return SystemApiClient.api.reportEvent(mapOf(pair, Pair("action", "click")))
}
