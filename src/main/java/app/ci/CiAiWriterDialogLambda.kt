/*
 * Ignores the dialog it receives and starts aiWriterCoroutine in the activity's lifecycleScope, so
 * the work is cancelled along with that scope.
 */
package app.ci

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import com.prirazo.john.ui.ci.CiActivity
import app.coroutine.launchTask

class CiAiWriterDialogLambda(
    private val activity: CiActivity
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        launchTask(activity.lifecycleScope) {
            activity.aiWriterCoroutine()
        }
    }
}
