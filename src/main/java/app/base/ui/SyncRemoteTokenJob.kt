/*
 * Stores the given token in fcmToken through UserUtil.syncUserInfo.
 */
package app.base.ui

import app.image.UserUtil

suspend fun syncRemoteTokenJob(token: String) {
    UserUtil.syncUserInfo {
        fcmToken = token
    }
}
