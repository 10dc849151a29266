/*
 * Activity result callback that requires a Boolean result but ignores its value, then shows the
 * greeting before opening the sub-activity.
 */
package app.main

import androidx.activity.result.ActivityResultCallback
import com.prirazo.john.ui.MainActivity

class MainActivityResultListener(private val activity: MainActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        activity.showGreeting()
        activity.openSubActivity()
    }
}
