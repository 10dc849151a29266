/*
 * Builds the one notification channel the push service posts to ("service_push_channel_default"),
 * named after the app, with high importance so pushes show as heads-up notices.
 */
package app.base.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.context.AppContext
import com.soleman.boylove.R

object NotificationChannelFactory {

    const val CHANNEL_ID = "service_push_channel_default"

    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): NotificationChannel = NotificationChannel(
        CHANNEL_ID,
        AppContext.getAppContext().getString(R.string.app_name),
        NotificationManager.IMPORTANCE_HIGH
    )
}
