/*
 * On click, cancels the pending dismiss job and then hides the in-app notice.
 */
package app.base.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import app.coroutine.LaunchCoroutine
import com.prirazo.john.databinding.LayoutInAppNotifyBinding

class InAppNotifyDismissListener(
    private val host: InAppNotifyActivity<*>,
    private val dismissJob: LaunchCoroutine<Unit>,
    private val binding: LayoutInAppNotifyBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // runCatching discards any exception from cancelling or hiding, so the click never throws.
        runCatching {
            dismissJob.cancel(null)
            host.hideNotification(binding)
        }
    }
}
