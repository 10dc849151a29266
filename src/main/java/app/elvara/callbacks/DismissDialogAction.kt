/*
 * Closes the gift dialog, even when it is called after the dialog's state has been saved.
 */
package app.elvara.callbacks

class DismissDialogAction(
    private val dialog: GiftDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
