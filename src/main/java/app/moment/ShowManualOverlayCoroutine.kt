/*
 * Clears the current message via uiEvents, then replaces the activity's content area with a
 * MomentManualOverlayFragment carrying the bot id and binding.c's center as its anchor.
 */
package app.moment

import androidx.core.os.bundleOf
import app.scene.SceneState
import app.util.getCenterX
import app.util.getCenterY
import com.prirazo.john.databinding.FragmentMomentPreviewBinding

suspend fun TimelinePanelOverlayFragment.showManualOverlayCoroutine(momentPreviewBinding: FragmentMomentPreviewBinding) {
    val panelView = momentPreviewBinding.c
    viewModel.uiEvents.emit(SceneState.MessageUpdate(null))
    val fragmentManager = requireActivity().supportFragmentManager
    val botId = viewModel.userId
    val anchorX = panelView.getCenterX()
    val anchorY = panelView.getCenterY()
    val transaction = fragmentManager.beginTransaction()
    val overlay = MomentManualOverlayFragment()
    overlay.arguments = bundleOf("bot_id" to botId, "anchorX" to anchorX, "anchorY" to anchorY)
    transaction.replace(android.R.id.content, overlay, "MomentManualOverlay")
    // Runs synchronously and does not throw if state was already saved, which a normal commit
    // would.
    transaction.commitNowAllowingStateLoss()
}
