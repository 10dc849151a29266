/*
 * Delivers a reminder either as a system notification or as an in-app bus event. scheduleReminder
 * chooses the notification only when notifications are enabled and the app's process is not in the
 * foreground. In that case it first loads the bot avatar with Coil as a circle-cropped bitmap
 * whenever an avatar source is given. Otherwise it posts a DrinkRecord on FlowBus.
 * showNotification builds the channel, the tap intent and the notification, all keyed by the
 * reminder type's ordinal.
 */
package app.velvelin

import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.bus.FlowBus
import app.bus.post
import app.chat.DrinkRecord
import app.chat.ReminderTarget
import app.image.BitmapTarget
import app.util.ResponseHolder
import coil.Coil
import coil.request.ImageRequest
import coil.size.Precision
import coil.transform.CircleCropTransformation
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.mine.period.PeriodActivity
import com.soleman.boylove.R

object ReminderNotifier {

    fun showNotification(
        context: Context,
        type: ReminderTarget,
        botId: Int,
        msg: String,
        bitmap: Bitmap?
    ) {
        NotificationManagerCompat.from(context).apply {
            // Channels exist only from API 26. Creating an existing id again just refreshes its
            // name and description, so the description tracks the latest message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannelCompat.Builder(
                    "sole_reminder",
                    NotificationManager.IMPORTANCE_HIGH
                )
                    .setName("day_reminder")
                    .setDescription(msg)
                    .setShowBadge(false)
                    .build()
                createNotificationChannel(channel)
            }
            var first: Intent
            // Only FEMCARE_4 opens the period screen; every other type opens the conversation.
            // Both intents carry the bot id and the type's conveyCode.
            if (type == ReminderTarget.FEMCARE_4) {
                first = Intent(context, PeriodActivity::class.java)
                first.putExtra("bot_id", botId)
            } else {
                first = Intent(context, ConversationActivity::class.java)
                first.putExtra("bot_id", botId)
            }
            first.putExtra("convey_code", type.conveyCode)
            first.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Using the ordinal as the request code gives each type its own PendingIntent.
            // UPDATE_CURRENT refreshes the extras when the same type fires again, and apps
            // targeting API 31 or later must state mutability.
            val pendingIntent = PendingIntent.getActivity(
                context,
                type.ordinal,
                first,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val bm = bitmap
                ?: BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            val builder = NotificationCompat.Builder(context, "sole_reminder")
                .setContentTitle("Daily Reminder")
                .setContentText(msg)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(bm)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            try {
                // Reusing the ordinal as the id means a newer reminder of the same type replaces
                // the one on screen. A SecurityException from notify is swallowed, so nothing is
                // shown in that case.
                notify(type.ordinal, builder.build())
                type.toString()
            } catch (_: SecurityException) {}
        }
    }

    fun scheduleReminder(context: Context, code: ReminderTarget, botId: Int, bot: String, text: String) {
        // Bus event id depends on the reminder type
        val id = when (code.ordinal) {
            6 -> {
                1011
            }

            8, 9, 10, 11 -> {
                1012
            }

            else -> 1010
        }
        // Notify only when notifications are on and the app is not in the foreground
        val shouldNotify =
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningProcesses = manager.runningAppProcesses
                var foreground = false
                // If this app's process is absent or the list is null, foreground stays false and
                // a notification is allowed. Lower importance numbers mean more important, so
                // anything at or below IMPORTANCE_FOREGROUND counts as foreground.
                runningProcesses?.firstOrNull { it.processName == context.packageName }?.let {
                    foreground = it.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                }
                !foreground
            } else false

        if (shouldNotify) {
            if (bot.isEmpty())
                showNotification(context, code, botId, text, null)
            else {
                val onBitmap: (Bitmap) -> Unit = {
                    showNotification(context, code, botId, text, it)
                }
                // Both callbacks end in a single notification; onFailure sends it without the
                // avatar.
                val onFailure: () -> Unit = {
                    showNotification(context, code, botId, text, null)
                }
                val request = ImageRequest.Builder(context)
                    .data(bot)
                    .transformations(CircleCropTransformation())
                    .precision(Precision.EXACT)
                    .target(BitmapTarget(onFailure, onBitmap))
                    .placeholder(null)
                    .error(null)
                    .fallback(null)
                    .build()
                // The load is asynchronous, so the notification comes from a callback after
                // scheduleReminder has returned.
                Coil.imageLoader(context).enqueue(request)
            }

        } else {
            // The record goes under the key remind and carries the type, the avatar source and the
            // bot id for in-app listeners.
            FlowBus.post(
                ResponseHolder(
                    id,
                    mapOf("remind" to DrinkRecord().apply {
                        drinkType = code
                        note = bot
                        position = botId
                    })
                )
            )
        }
    }
}
