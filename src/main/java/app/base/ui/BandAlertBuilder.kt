/*
 * Fills a CommonDialog with the band notice: a title, an OK button handled by
 * UserTagOrDialogLambda with argument 1, and a contact-us button handled by ContactDialogListener.
 */
package app.base.ui

import androidx.viewbinding.ViewBinding
import app.login.callbacks.UserTagOrDialogLambda
import com.prirazo.john.base.base.ContactDialogListener
import com.soleman.boylove.R

class BandAlertBuilder(
    private val host: InAppNotifyActivity<*>
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        val title = host.getString(R.string.band_dialog_title)
        dialog.setTitle(title)
        val btnCancel = host.getString(R.string.ok)
        // The cancel slot carries the OK label, so dismissing goes through this handler.
        dialog.setCancelButton(btnCancel, UserTagOrDialogLambda(host, 1))
        val btnSure = host.getString(R.string.contact_us)
        dialog.setConfirmButton(btnSure, ContactDialogListener(host))
    }
}
