/*
 * After a successful save, tells listeners through FlowBus that their data should reload and that
 * the preview closes (FinishEvent), then brings the role list screen to the front.
 */
package app.createrole

import android.content.Intent
import androidx.core.os.bundleOf
import app.bus.FlowBus
import app.bus.post
import app.util.RefreshEvent
import app.util.RefreshList
import com.prirazo.john.ui.cr.CRPreviewActivity
import com.prirazo.john.ui.cr.CrListActivity
import kotlinx.coroutines.CoroutineScope
import util.FinishEvent

class ClickNextListCoroutine(private val activity: CRPreviewActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(it: CoroutineScope) {
        // The events are posted before navigation, so lists can start refreshing while the list
        // screen comes forward.
        FlowBus.post(RefreshEvent)
        FlowBus.post(RefreshList)
        FlowBus.post(FinishEvent)

        val intent = Intent(activity, CrListActivity::class.java)
        val finalIntent = intent.apply {
            // CLEAR_TOP with SINGLE_TOP reuses a list activity that is already in the task and
            // finishes the screens above it, instead of stacking a new copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The cache's isPublic value is sent under the key "public", so the list screen
            // receives the role's visibility.
            putExtras(activity.viewModel.roleCache.isPublic.let { isPublic -> bundleOf("public" to isPublic) })
        }

        activity.startActivity(finalIntent)
    }
}
