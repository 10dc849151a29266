/*
 * Fetches message state, refreshes the activity's adapter, then launches MsgCenterReadStatusJob in
 * the activity's lifecycle scope.
 */
package com.prirazo.john.ui.mine

import androidx.lifecycle.lifecycleScope
import app.api.UserApiClient
import app.coroutine.launchSafety
import app.mine.MsgCenterReadStatusJob

class MsgCenterRefreshCoroutine(
    private val activity: MsgCenterActivity
) {
    suspend fun run() {
        UserApiClient.api.getMessageState()
        activity.adapter.refresh()
        activity.lifecycleScope.launchSafety { MsgCenterReadStatusJob(activity).run() }
    }
}
