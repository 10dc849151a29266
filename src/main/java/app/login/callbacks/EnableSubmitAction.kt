/*
 * Completion action for the email login that clears any pending payment event and re-enables
 * submitting.
 */
package app.login.callbacks

import app.helper.clearPotentialPaymentEvent
import com.prirazo.john.ui.login.OpenActivity

/** Callback of the email login: enables the submit state again. */
class EnableSubmitAction(private val activity: OpenActivity) : () -> Unit {
    override fun invoke() {
        clearPotentialPaymentEvent()
        activity.setSubmitEnabled(true)
    }
}
