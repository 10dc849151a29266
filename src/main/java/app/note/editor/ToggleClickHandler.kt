/*
 * A click callback that, for kind zero, flips the list activity's refresh state, and otherwise
 * swaps the preview fragment between its two views.
 */
package app.note.editor

import android.view.View
import app.chat.MomentCardGalleryFragment
import app.moment.MomentCardPreviewFragment
import app.moment.RecordPreviewFragment
import com.prirazo.john.ui.note.RecordListActivity

class ToggleClickHandler(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val activity = target as RecordListActivity
                val viewModel = activity.viewModel
                // Sends the negation of the value that the bottom bar collector last stored on the
                // activity.
                viewModel.updateStateFlow(viewModel.refreshFlow, !activity.initialized)
            }

            else -> {
                val fragment = target as MomentCardPreviewFragment
                if (fragment.displayMode == 0) {
                    fragment.showFragment(RecordPreviewFragment::class.java)
                } else {
                    fragment.showFragment(MomentCardGalleryFragment::class.java)
                }
                // With a mode of 0 or 1, this flips it, so the next click shows the other view.
                fragment.displayMode = 1 - fragment.displayMode
            }
        }
    }
}
