/*
 * Sets up a CommonDialog as a delete confirmation, with its title taken from the fragment's
 * strings; on confirm it calls the fragment viewModel's deleteCard with roleId.
 */
package app.mine

import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import app.base.ui.CommonDialog
import com.soleman.boylove.R

class DeleteCardAlertBuilder(
    private val fragment: RoleCardFragment,
    private val roleId: Int
) : (CommonDialog) -> Unit {
    override fun invoke(alert: CommonDialog) {
        alert.setTitle(fragment.getString(R.string.body_del_card))
        alert.setConfirmButton(callback = {
            fragment.lifecycleScope.launchSafety { RoleCardDeleteJob(roleId, fragment, fragment.viewModel).run() }
        })
    }
}
