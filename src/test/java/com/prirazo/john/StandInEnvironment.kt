/*
 * Robolectric calls this before it creates JohnApplication for each test: the stand-in server runs
 * (once per sandbox), the app's base addresses point at it, and the device gets an ANDROID_ID of
 * its own, as a real device has (the request envelope carries it as the user's device id), and a
 * storage volume with a size (the image loader sizes its disk cache from it) and today's date on its
 * clock (Robolectric's starts in 1970).
 */
package com.prirazo.john

import android.os.SystemClock
import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowStatFs
import stubs.server.StandInServer
import java.util.UUID

class StandInEnvironment : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        System.setProperty("app.api.baseUrl", url)
        System.setProperty("app.api.streamUrl", url)
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        ShadowStatFs.registerStats("/", 100_000, 50_000, 50_000)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    companion object {
        val url: String by lazy { StandInServer.start() }
    }
}
