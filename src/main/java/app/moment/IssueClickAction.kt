/*
 * Click handler that opens IssueActivity from the overlay fragment, passing the view model's
 * userId as the "bot_id" extra.
 */
package app.moment

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.ui.mine.IssueActivity

class IssueClickAction(private val timelinePanelOverlayFragment: TimelinePanelOverlayFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val userId = timelinePanelOverlayFragment.viewModel.userId
        var intent = Intent(timelinePanelOverlayFragment.context, IssueActivity::class.java)
        intent.putExtras(bundleOf("bot_id" to userId))
        timelinePanelOverlayFragment.startActivity(intent)
    }
}
