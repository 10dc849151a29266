/*
 * Sends the birthday reminder switch to the server as a 1 or 0 flag. It then runs onDone, and asks
 * the NoticeViewModel to reload the notice list only when the result is true.
 */
package app.velvelin

import app.api.GirlApiClient

/**
 * 生日提醒配置的远端写入协程。构造时：
 * - [enabled]：开关状态（写入 "birthday_enabled" = 1/0）
 * - [onDone]：请求返回后调用的回调，不论结果如何都会调用
 * - [refresher]：请求成功后通知它重新拉取提醒列表
 */
class BirthdayConfigUpdate(

    private val enabled: Boolean,

    private val onDone: () -> Unit,

    private val refresher: NoticeViewModel

) {

    suspend fun update() {

        val body = mapOf("birthday_enabled" to if (enabled) 1 else 0)

        val result = GirlApiClient.api.setBirthdayReminder(body)

        onDone()

        if (result) {

            refresher.fetchNoticeList()

        }

    }

}
