/*
 * Click handler launching showManualOverlayCoroutine through launchSafety in the overlay's
 * view-lifecycle scope, so the work is cancelled when that view is destroyed.
 */
package app.moment

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import com.prirazo.john.databinding.FragmentMomentPreviewBinding

class ShowOverlayClickHandler(private val timelinePanelOverlayFragment: TimelinePanelOverlayFragment, private val momentPreviewBinding: FragmentMomentPreviewBinding) : (View) -> Unit {
    override fun invoke(p1: View) {
        launchSafety(timelinePanelOverlayFragment.viewLifecycleOwner.lifecycleScope, null, {
            timelinePanelOverlayFragment.showManualOverlayCoroutine(momentPreviewBinding)
        }, 3)
    }
}
