/*
 * Gives the large icon of a reminder notification: the picture of the reminder's kind that the
 * in-app notice (NotifyView) shows, drawn into a bitmap. Meal, sleep and birthday have their own
 * picture, every other kind the drink one; null when the drawable cannot be had, and the
 * notification then falls back to the launcher icon.
 */
package app.helper

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.chat.ReminderTarget
import com.soleman.boylove.R

object BitmapLoader {
    fun load(context: Context, type: ReminderTarget): Bitmap? {
        val res = when (type.ordinal) {
            3, 4, 5 -> R.drawable.notify_bg_meal
            6 -> R.drawable.notify_bg_sleep
            7 -> R.drawable.notify_bg_birthday
            else -> R.drawable.notify_bg_drink
        }
        val drawable = ContextCompat.getDrawable(context, res) ?: return null
        // Shape drawables have no size of their own: give them the notification icon's size.
        val size = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        return try {
            drawable.toBitmap(
                drawable.intrinsicWidth.takeIf { it > 0 } ?: size,
                drawable.intrinsicHeight.takeIf { it > 0 } ?: size
            )
        } catch (e: Exception) {
            null
        }
    }
}
