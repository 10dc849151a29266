/*
 * Reads the app's manifest meta-data once at construction and exposes the
 * firebase_sessions_enabled flag, returning null when that key is absent.
 */
package app.sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

class SessionsMetaData(context: Context) {
    /**
     * Falls back to Bundle.EMPTY when the application declares no meta-data.
     */
    val metaData: Bundle = context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
    ).metaData ?: Bundle.EMPTY

    fun getSessionEnabled(): Boolean? {
        return if(metaData.containsKey("firebase_sessions_enabled"))
            metaData.getBoolean("firebase_sessions_enabled")
        else null
    }

}
