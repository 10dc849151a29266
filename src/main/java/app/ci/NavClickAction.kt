/*
 * Click handler whose action depends on type: 0 opens the AI-writer dialog on the CI activity, 1
 * advances the preview activity, and any other value runs the edit activity's back navigation. The
 * target is cast to the activity matching its type without a check.
 */
package app.ci

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.ui.ViewBindingActivity
import app.coroutine.launchSafety
import app.createrole.ClickNextCoroutine
import app.dialog.DialogHelper
import com.prirazo.john.base.base.ImageEditActivity
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.cr.CRPreviewActivity

class NavClickAction(
    private val target: ViewBindingActivity<*>,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                val activity = target as CiActivity
                DialogHelper.show(activity, CiShowWriterAlertLambda(activity))
            }

            1 -> {
                val activity = target as CRPreviewActivity
                val initialized = activity.initialized
                // Nothing happens once the preview is initialized; before that, smart mode jumps
                // to step 4 and other modes launch the next-step coroutine.
                if (!initialized) {
                    val isSmart = activity.isSmart
                    if (isSmart) {
                        activity.openCreateStep(4)
                    }
                    else {
                        (activity.lifecycleScope).launchSafety(block = ClickNextCoroutine(activity))
                    }
                }
            }

            else -> (target as ImageEditActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
