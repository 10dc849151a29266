/*
 * Registered by JohnApplication for every activity. It notes when MainActivity exists and sets
 * isOtherActivityStarted once another screen has been started on top of it, so MainActivity's
 * resume prompts wait until the user comes back from somewhere else.
 */
package app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.prirazo.john.ui.MainActivity

object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    var isOtherActivityStarted = false
        private set

    private var mainCreated = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is MainActivity) mainCreated = true
    }

    override fun onActivityStarted(activity: Activity) {
        if (mainCreated && activity !is MainActivity) isOtherActivityStarted = true
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) mainCreated = false
    }
}
