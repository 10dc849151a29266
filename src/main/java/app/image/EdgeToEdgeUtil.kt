/*
 * Installs an insets listener on the activity's decor view and registers
 * WindowInsetsResetObserver, so the listener is cleared when the activity's lifecycle is
 * destroyed. The form taking an activity reports the keyboard's height and visibility instead.
 */
package app.image

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.base.ui.InAppNotifyActivity

object EdgeToEdgeUtil {
    fun InAppNotifyActivity<*>.setupInsetsListener(listener: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
        val view = window.decorView
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> listener(v, insets) }
        this.lifecycle.addObserver(WindowInsetsResetObserver(view))
    }

    /**
     * The keyboard form: listener gets the IME's bottom inset (which includes the navigation bar
     * while the keyboard shows) and whether the keyboard is visible; the decor view still applies
     * the insets itself.
     */
    fun setupInsetsListener(activity: ComponentActivity, listener: (Int, Boolean) -> Unit) {
        val view = activity.window.decorView
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            listener(
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom,
                insets.isVisible(WindowInsetsCompat.Type.ime())
            )
            ViewCompat.onApplyWindowInsets(v, insets)
        }
        activity.lifecycle.addObserver(WindowInsetsResetObserver(view))
    }
}
