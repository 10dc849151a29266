/*
 * Receives Firebase push messages, turns them into in-app bus events and system notifications, and
 * stores refreshed push tokens. A message whose data holds a non-negative numeric type is a task,
 * moment or shot event. It is posted on FlowBus first, then shown with a fixed title and a tap
 * target for the matching screen. Every other message is a chat notice built from the bot name and
 * text. Both branches check the notification permission, make sure the channel exists, and draw
 * notification ids and PendingIntent request codes from the two counters.
 */
package com.prirazo.john.base.base

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.base.ui.NotificationChannelFactory
import app.base.ui.syncRemoteTokenJob
import app.bus.FlowBus
import app.bus.post
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.UserUtil
import app.util.IntPair
import app.util.ShotInfo
import app.util.TaskInfo
import com.prirazo.john.ui.MainActivity
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.chat.DownActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.soleman.boylove.R
import java.util.concurrent.atomic.AtomicInteger

class SoleManFCM : FirebaseMessagingService() {

    companion object {

        /**
         * The first notification gets id 10001, and each notify call takes the next id. Every
         * notification is therefore posted separately rather than replacing the last one. The
         * count is kept for the process, across service instances.
         */
        private val notificationIdCounter = AtomicInteger(10000)

        /**
         * Gives every PendingIntent its own request code, starting at 20001. The request code is
         * part of a PendingIntent's identity, so FLAG_CANCEL_CURRENT below never cancels the tap
         * intent of an earlier notification.
         */
        private val pendingIntentCounter = AtomicInteger(20000)

        @JvmStatic
        fun ensureChannel(manager: NotificationManager) {
            // Runs only from API 26, and only while the channel is not registered yet. Once it
            // is, repeated calls do nothing more.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                manager.getNotificationChannel(NotificationChannelFactory.CHANNEL_ID) == null
            ) {
                val channel: NotificationChannel = NotificationChannelFactory.create()
                manager.createNotificationChannel(channel)
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        message.data?.toString()
        // A message with no data payload produces neither events nor notifications.
        if (message.data.isEmpty()) return
        // A missing or non-numeric type becomes -1. Like any negative value, it goes to the chat
        // branch below.
        val type = message.data["type"]?.let { it.toIntOrNull() } ?: -1

        if (type >= 0) {
            // Absent or unparseable ids fall back to 0. For example, type "1", role_id "7" and id
            // "42" post IntPair(7, 42), and the notification opens RobotDetailActivity with 7 and
            // the moment flag.
            val targetId = message.data["id"]?.let { it.toIntOrNull() } ?: 0
            val bookId = message.data["role_id"]?.let { it.toIntOrNull() } ?: 0
            when (type) {
                0 -> {
                    FlowBus.post(TaskInfo((targetId)))
                }

                1 -> {
                    FlowBus.post(IntPair(bookId, targetId))
                }

                2 -> {
                    FlowBus.post(ShotInfo(bookId, targetId))
                }
            }
            // The bus events above are posted before this check. In-app listeners still get them
            // when notifications are not allowed; only the system notification is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
            }
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            ensureChannel(manager)
            // A type above 2 posts nothing to the bus and ends here without a notification.
            val notifyTitle = when (type) {
                0 -> {
                    getString(R.string.down_ok)
                }

                1 -> {
                    getString(R.string.moment_ok)
                }

                2 -> {
                    getString(R.string.shot_ok)
                }

                else -> return
            }
            val intent = when (type) {
                0 -> {
                    Intent(this, DownActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra("task_id", targetId)
                    }
                }

                1 -> {
                    Intent(this, RobotDetailActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra("aksljdlasj", bookId)
                        putExtra("moment", true)
                    }
                }

                2 -> {
                    Intent(this, RobotDetailActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra("aksljdlasj", bookId)
                        putExtra("shot", true)
                    }
                }

                else -> null
            }
            val pendingIntent =
                intent?.let {
                    // Immutable, with a request code from the counter, so each notification keeps
                    // its own extras.
                    PendingIntent.getActivity(
                        this,
                        pendingIntentCounter.incrementAndGet(),
                        it,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
            val notification = NotificationCompat.Builder(this, "service_push_channel_default")
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(notifyTitle)
                .setContentIntent(pendingIntent).setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .build()
            with(NotificationManagerCompat.from(this)) {
                notify(notificationIdCounter.incrementAndGet(), notification)
            }
        } else {
            // A missing bot name falls back to the app name, and a missing message to empty text.
            val title = message.data["bot_name"] ?: getString(R.string.app_name)
            val content = message.data["message"] ?: ""
            val botIdStr = message.data["bot_id"]
            val botId = botIdStr?.let { it.toIntOrNull() }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
            }
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            ensureChannel(manager)
            // A bot_id that is absent or not an integer, such as "abc", opens MainActivity with bot_id
            // 0. A numeric one opens ConversationActivity with that id.
            val intent = Intent(this, if (botId != null) ConversationActivity::class.java else MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("bot_id", botId ?: 0)
            }
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    pendingIntentCounter.incrementAndGet(),
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            val notification = NotificationCompat.Builder(this, "service_push_channel_default")
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .build()
            with(NotificationManagerCompat.from(this)) {
                notify(notificationIdCounter.incrementAndGet(), notification)
            }
        }
    }

    override fun onNewToken(refreshedToken: String) {
        // Blank tokens are neither stored nor synced.
        if (refreshedToken.isBlank()) {
            return
        }
        // Stored in the AppPrefs key-value store together with "firebase_token" whether or not a
        // user is signed in; only the remote sync below depends on login.
        AppPrefs.getKvStore().put(refreshedToken, "firebase_token")
        // 如果用户已登录，同步 token
        if (UserUtil.isLoggedIn()) {
            AppScope.scope.launchSafety {
                syncRemoteTokenJob(refreshedToken)
            }
        }
    }
}
