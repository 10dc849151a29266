/*
 * When the observed lifecycle is destroyed, removes the view's window insets listener so it no
 * longer runs on that view.
 */
package app.image

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class WindowInsetsResetObserver(private val view: View) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        super.onDestroy(owner)
    }
}
