/*
 * Key-change listener that reacts only to the "loginer" key. When a user is stored, it launches on
 * the owner's lifecycle scope and writes that user's point count into binding.l. It also sets
 * binding.c selected only when nsfwStatus is 1.
 */
package app.home

import androidx.lifecycle.coroutineScope
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.KeyChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Refreshes the points and the toggle state on the home screen when the logged-in user changes. */
internal class UserInfoKeyListener(
    private val owner: HomeFragment,
    private val home: HomeFragment
) : KeyChangeListener {
    override fun onKeyChanged(key: String) {
        if (key == "loginer") {
            // With no stored user, the change is ignored and nothing is launched.
            val user = AppPrefs.userInfo ?: return
            owner.lifecycle.coroutineScope.launchSafety(
                block = {
                    withContext(Dispatchers.Main) {
                        // View properties are written inside Dispatchers.Main because Android
                        // views must be touched on the main thread.
                        home.binding.l.text = user.point.toString()
                        // Any nsfwStatus other than 1, such as 0 or 2, leaves it unselected.
                        home.binding.c.isSelected = user.nsfwStatus == 1
                    }
                }
            )
        }
    }
}
