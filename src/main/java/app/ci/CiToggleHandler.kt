/*
 * Callback shared by two screens and chosen by kind. Kind 0 is a click on the image-creation
 * form's "fantasy" model row: it selects the fantasy models and reloads the model lists, unless
 * fantasy is already selected. Any other kind is the confirm button of the create-role leave
 * dialog: the draft is dropped and CRActivity closes.
 */
package app.ci

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import app.createrole.leaveConfirm
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.cr.CRActivity

class CiToggleHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val view = p1 as View
                if (!view.isSelected) (target as CiActivity).setRealFantasy(false, true)
            }

            else -> {
                val activity = target as CRActivity
                activity.lifecycleScope.launchSafety { activity.leaveConfirm() }
            }
        }
    }
}
