/*
 * Dismiss callback that makes the main activity check its agreement dialog once a dialog closes.
 */
package app.main

import app.base.ui.BaseBindingDialogFragment
import com.prirazo.john.ui.MainActivity

class ActivityRefreshCallback(private val activity: MainActivity) : BaseBindingDialogFragment.OnDismissCallback {
    override fun onDismissed() {
        activity.checkAgreementDialog()
    }
}
