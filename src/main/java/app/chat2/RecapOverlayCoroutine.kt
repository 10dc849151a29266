/*
 * After a one-second pause, stops and zeroes the moment progress animation, then shows a preview
 * card fragment with the loaded images and the first image's records, unless a fragment tagged
 * RecapPaneOverlay already exists.
 */
package app.chat2

import androidx.core.os.bundleOf
import app.moment.MomentCardPreviewFragment
import app.moment.MomentUiState
import com.prirazo.john.ui.chat.ConversationActivity
import kotlinx.coroutines.delay

class RecapOverlayCoroutine(private val activity: ConversationActivity, private val event: MomentUiState) {
    suspend operator fun invoke() {
        delay(1000L)
        activity.binding.momentProgress.cancelAnimation()
        activity.binding.momentProgress.setProgress(0f)
        if (activity.supportFragmentManager.findFragmentByTag("RecapPaneOverlay") == null) {
            val fragment = MomentCardPreviewFragment()
            // The event must be Success with at least one image, or the cast or first() throws.
            val images = (event as MomentUiState.Success).moments
            fragment.arguments = bundleOf(
                "images" to ArrayList(images),
                "records" to ArrayList(images.first().chatRec)
            )
            fragment.show(activity.supportFragmentManager)
        }
    }
}
