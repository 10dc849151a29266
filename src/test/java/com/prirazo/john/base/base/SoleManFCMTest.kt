/*
 * The push service as the platform drives it: a chat push posts a notification whose tap opens that
 * character's chat, a "moment ready" push (type 1), even from a new service instance, one that opens
 * the character's moments, nothing shows without the notification permission, and a new token
 * reaches the stand-in.
 */
package com.prirazo.john.base.base

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import org.robolectric.RuntimeEnvironment
import app.image.UserUtil
import com.google.firebase.messaging.RemoteMessage
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class SoleManFCMTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("sender@fcm").setData(mapOf(*data)).build()

    @Test
    fun pushesPostNotificationsThatOpenTheirScreens() {
        val service = Robolectric.buildService(SoleManFCM::class.java).create().get()
        service.onMessageReceived(push("bot_name" to "Mira", "message" to "Miss you", "bot_id" to "7"))
        assertTrue(notifications.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(push("bot_name" to "Mira", "message" to "Miss you", "bot_id" to "7"))
        // the platform may make a new service instance for a later push; the first notification stays
        Robolectric.buildService(SoleManFCM::class.java).create().get()
            .onMessageReceived(push("type" to "1", "role_id" to "9", "id" to "42"))
        assertEquals(2, notifications.size)
        val chat = shadowOf(notifications[0].contentIntent).savedIntent
        assertEquals(ConversationActivity::class.java.name, chat.component!!.className)
        assertEquals(7, chat.getIntExtra("bot_id", 0))
        val moment = shadowOf(notifications[1].contentIntent).savedIntent
        assertEquals(RobotDetailActivity::class.java.name, moment.component!!.className)
        assertEquals(9 to true, moment.getIntExtra("aksljdlasj", 0) to moment.getBooleanExtra("moment", false))
    }

    @Test
    fun newTokenReachesTheStandIn() {
        Jobs.signInAsGuest()
        Robolectric.buildService(SoleManFCM::class.java).create().get().onNewToken("token-123")
        waitFor { StandInState.userByToken(UserUtil.getToken())?.fcmToken == "token-123" }
    }
}
