/*
 * Deletes the message whose id is taskId on the server, then passes the same id to addPage.
 */
package com.prirazo.john.ui.mine

import app.api.UserApiClient

class MsgCenterDeleteCoroutine(
    private val taskId: Int,
    private val activity: MsgCenterPageRequester
) {
    suspend fun run() {
        UserApiClient.api.deleteMessage(mapOf("id" to taskId))
        activity.removeItem(taskId)
    }
}
