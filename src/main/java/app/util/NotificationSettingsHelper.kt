/*
 * App-wide device facts and the notification settings screen. init keeps the application context
 * and the image-animation setting; getVersion gives the app's version name and isVpn whether the
 * active network runs over a VPN (both go into every request's headers); openSettings and
 * enableNotifications open the system page where the user turns this app's notifications on.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import app.context.AppContext

object NotificationSettingsHelper {

    var imageAnim: Boolean = true
        private set

    private var context: Context? = null

    fun init(context: Context, imageAnim: Boolean) {
        this.context = context.applicationContext
        this.imageAnim = imageAnim
    }

    private fun appContext(): Context = context ?: AppContext.getAppContext()

    fun getVersion(): String {
        val ctx = appContext()
        return ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
    }

    fun isVpn(): Boolean {
        val cm = appContext().getSystemService(ConnectivityManager::class.java) ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun enableNotifications(context: Context) = openSettings(context)
}
