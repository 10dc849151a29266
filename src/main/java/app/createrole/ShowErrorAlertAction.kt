/*
 * Sets up a CommonDialog as the smart-create error alert: the title comes from the dialog
 * fragment's resources, and confirming reopens SmartCreateDialog through DialogActionHandler kind
 * 0.
 */
package app.createrole

import app.base.ui.CommonDialog
import com.soleman.boylove.R

class ShowErrorAlertAction(private val dialogFragment: SmartCreateDialog, private val hostFragment: CreateRoleTwoFragment) : Function1<CommonDialog, Unit> {
    override fun invoke(dialog: CommonDialog) {
        val string = dialogFragment.getString(R.string.smart_error)
        dialog.setTitle(string)
        dialog.setConfirmButton(onClick = DialogActionHandler(hostFragment, 0))
    }
}
