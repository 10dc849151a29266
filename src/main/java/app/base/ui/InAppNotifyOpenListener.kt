/*
 * When the in-app notice is tapped, hides it and then starts the intent it was built with, such as
 * the one ShotStateObserver creates.
 */
package app.base.ui

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.prirazo.john.databinding.LayoutInAppNotifyBinding

class InAppNotifyOpenListener(
    private val host: InAppNotifyActivity<*>,
    private val intent: Intent,
    private val binding: LayoutInAppNotifyBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The notice is hidden first, so it is already gone if the user comes back to this
        // activity.
        host.hideNotification(binding)
        host.startActivity(intent)
    }
}
