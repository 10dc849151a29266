/*
 * What the job tests share: waiting for the app's background work while the main looper runs and its
 * clock moves on with the real one, a tap that lets the click debounce pass, finding a started
 * screen, and signing in as a guest through the login screen's own view model.
 */
package com.prirazo.john

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.room.MultiInstanceInvalidationService
import app.api.UserApiClient
import app.login.AuthenticationViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

object Jobs {

    fun waitFor(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    /** A tap, then a second of the main looper, so that the next tap passes the 500 ms click debounce. */
    fun tap(v: View) {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The first started screen of the given class (others that were started are passed over). */
    fun started(activity: Activity, screen: Class<*>): Intent {
        var found: Intent? = null
        waitFor { found = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }; found != null }
        return found!!
    }

    /**
     * Robolectric binds no service, so Room's multi-instance invalidation service is declared
     * unbindable (bindService answers false, as for a missing service) before the profile store opens.
     */
    fun signInAsGuest() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        val params = AuthenticationViewModel.loginParams("", "", "visitor")
        AuthenticationViewModel().onResponse(UserApiClient.api.login(params)["token"].toString())
    }
}
