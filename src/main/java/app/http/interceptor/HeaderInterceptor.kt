/*
 * Adds a fixed set of session, device and locale headers to every request before passing it on. It
 * reads each value fresh on every call from UserUtil, secure settings, AppPrefs, the telephony
 * service and the default time zone. The header names match those in the map EncryptInterceptor
 * embeds in encrypted POST bodies.
 */
package app.http.interceptor

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import app.context.AppContext
import app.helper.AppPrefs
import app.image.UserUtil
import app.util.NotificationSettingsHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.util.TimeZone

/**
 * Intercepts each OkHttp request and injects standard platform headers.
 * Adds: access-token, device id, app version, language, network info, time zone, and device model info.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up sending both values.
        builder.addHeader("access-token", UserUtil.getToken())
        val deviceId = Settings.Secure.getString(
            AppContext.getAppContext().contentResolver,
            Settings.Secure.ANDROID_ID
        )
        builder.addHeader("d-id", deviceId)
        builder.addHeader("version", NotificationSettingsHelper.getVersion())
        builder.addHeader("app-name", "demoapp-android")
        builder.addHeader("lang", AppPrefs.robotLanguage.code)

        val telephonyManager = AppContext.getAppContext()
            .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // With no telephony service or no SIM country available, the header is still sent, as an
        // empty string.
        val simCountry = telephonyManager?.simCountryIso ?: ""

        builder.addHeader("sim_country", simCountry)
        builder.addHeader("is_vpn", if (NotificationSettingsHelper.isVpn()) "1" else "0")
        builder.addHeader("d_model", android.os.Build.MODEL)
        builder.addHeader("sys_version", android.os.Build.VERSION.RELEASE)

        val rawOffsetMillis = TimeZone.getDefault().rawOffset
        // Only whole hours survive: truncating division turns +5:30 into GMT+5, and rawOffset
        // leaves out daylight saving.
        val rawOffsetHours = (rawOffsetMillis / (1000L * 60L * 60L))
        val sign = if (rawOffsetHours >= 0) "+" else ""
        builder.addHeader("timezone", "GMT${sign}${rawOffsetHours}")
        return chain.proceed(builder.build())
    }
}
