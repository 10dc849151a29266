/*
 * What the character tests do before the app's first screen: Room's multi-instance service is
 * left unbound (Robolectric would hand Room a null component) and the cache volume reports a size
 * (the app's image loader sizes its disk cache from StatFs); then a guest signs in.
 */
package com.prirazo.john.ui.elvara

import android.content.ComponentName
import androidx.room.MultiInstanceInvalidationService
import com.prirazo.john.Jobs
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

object CharacterEnv {
    fun guest() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        ShadowStatFs.registerStats(app.cacheDir, 100_000, 50_000, 50_000)
        Jobs.signInAsGuest()
    }
}
