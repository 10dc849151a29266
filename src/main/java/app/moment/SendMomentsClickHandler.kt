/*
 * Click handler that starts StartGenerateCoroutine in the view model's viewModelScope with the
 * fragment's current moments, so generation continues after the view is gone.
 */
package app.moment

import android.view.View
import androidx.lifecycle.viewModelScope
import app.chat.vm.StartGenerateCoroutine
import app.util.CoroutineLauncher

class SendMomentsClickHandler(private val timelinePanelOverlayFragment: TimelinePanelOverlayFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        CoroutineLauncher.launch(timelinePanelOverlayFragment.viewModel.viewModelScope) { StartGenerateCoroutine(timelinePanelOverlayFragment.viewModel, timelinePanelOverlayFragment.moments)() }
    }
}
