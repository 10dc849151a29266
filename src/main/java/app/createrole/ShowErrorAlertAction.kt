/*
 * Sets up a CommonDialog as the smart-create error alert: the title comes from the dialog
 * fragment's resources, and confirming reopens CrHostFragment through DialogActionHandler kind
 * 0.
 */
package app.createrole

import app.base.ui.CommonDialog
import com.soleman.boylove.R

class ShowErrorAlertAction(private val dialogFragment: CrHostFragment, private val hostFragment: CreateRoleTwoFragment) : Function1<CommonDialog, Unit> {
    override fun invoke(dialog: CommonDialog) {
        val string = dialogFragment.getString(R.string.smart_error)
        dialog.setTitle(string)
        dialog.setConfirmButton(callback = DialogActionHandler(hostFragment, 0))
    }
}
