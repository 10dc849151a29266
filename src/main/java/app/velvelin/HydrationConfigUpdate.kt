/*
 * Sends the drink switch as 1 or 0 together with the goal in one request. It calls onDone once the
 * request returns, and reloads notices only on a true result.
 */
package app.velvelin

import app.api.GirlApiClient

/**
 * 喝水提醒配置的远端写入协程。与 [BirthdayConfigUpdate] 保持同一套回调语义，
 * 只是多了一个 [goal]（写入 "drink_goal"）。
 */
class HydrationConfigUpdate(

    private val enabled: Boolean,

    private val goal: Int,

    private val onDone: () -> Unit,

    private val refresher: NoticeViewModel

) {

    suspend fun update() {

        // For example, enabled true and goal 8 give drink_enabled 1 and drink_goal 8.
        val body = mapOf(
            "drink_enabled" to if (enabled) 1 else 0,
            "drink_goal" to goal
        )

        val result = GirlApiClient.api.setDrinkReminder(body)

        onDone()

        if (result) {

            refresher.fetchNoticeList()

        }

    }

}
