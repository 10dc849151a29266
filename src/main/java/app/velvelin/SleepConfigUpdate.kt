/*
 * Sends the sleep switch as 1 or 0 and calls onDone whatever the boolean result is. It reloads the
 * notice list only when the server returns true.
 */
package app.velvelin

import app.api.GirlApiClient

/**
 * 睡眠提醒配置的远端写入协程。与 [BirthdayConfigUpdate] 同一套"回调 + 成功后刷新"语义。
 */
class SleepConfigUpdate(

    private val enabled: Boolean,

    private val onDone: () -> Unit,

    private val refresher: NoticeViewModel

) {

    suspend fun update() {

        val body = mapOf("sleep_enabled" to if (enabled) 1 else 0)

        val result = GirlApiClient.api.setSleepReminder(body)

        onDone()

        if (result) {

            refresher.fetchNoticeList()

        }

    }

}
