/*
 * No-argument callback: id 0 opens CiTaskActivity from a ProgressDialogFragment, and any other id
 * sends a back press through a GemHisActivity's dispatcher.
 */
package app.ci

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.ci.CiTaskActivity
import com.prirazo.john.ui.mine.GemHisActivity

class CiFragmentActionLambda(
    private val target: Any,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                val fragment = target as ProgressDialogFragment
                fragment.apply {
                    startActivity(Intent(context, CiTaskActivity::class.java).apply {
                        // The extras bundle is empty, so CiTaskActivity receives no parameters.
                        putExtras(bundleOf())
                    })
                }
            }

            else -> {
                val activity = target as GemHisActivity
                activity.apply {
                    // Going through the dispatcher lets registered back callbacks run before the
                    // default handling.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
