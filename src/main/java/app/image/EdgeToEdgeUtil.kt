/*
 * Installs an insets listener on the activity's decor view and registers
 * WindowInsetsResetObserver, so the listener is cleared when the activity's lifecycle is
 * destroyed.
 */
package app.image

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.base.ui.InAppNotifyActivity

object EdgeToEdgeUtil {
    fun InAppNotifyActivity.setupInsetsListener(listener: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
        val view = window.decorView
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> listener(v, insets) }
        this.lifecycle.addObserver(WindowInsetsResetObserver(view))
    }
}
