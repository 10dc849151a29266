/*
 * Completion action for the guest login that clears any pending payment event and re-enables the
 * guest button.
 */
package app.login.callbacks

import app.helper.clearPotentialPaymentEvent
import com.prirazo.john.ui.login.OpenActivity

/** Callback of the guest login: re-enables the guest button. */
class EnableButtonAction(private val activity: OpenActivity) : () -> Unit {
    override fun invoke() {
        clearPotentialPaymentEvent()
        activity.binding.btnGuest.isEnabled = true
    }
}
