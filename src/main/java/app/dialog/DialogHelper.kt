/*
 * Shows the app's CommonDialog. Every form builds a CommonDialog on the given context, lets the
 * caller's builder fill it (title, message, buttons and their callbacks) and shows it; the
 * builders are (CommonDialog) -> Unit objects or lambdas on the dialog. showConfirmDialog runs its
 * block when the confirm button is pressed. The top-level showCommonAlert/showAlert are the same
 * call for the screens that import them as functions.
 */
package app.dialog

import android.content.Context
import app.base.ui.CommonDialog

object DialogHelper {

    fun show(context: Context, builder: (CommonDialog) -> Any?): CommonDialog =
        CommonDialog(context).apply {
            builder(this)
            show()
        }

    fun showCommonAlert(context: Context, builder: CommonDialog.() -> Any?): CommonDialog = show(context, builder)

    fun showUnlockAlert(context: Context, builder: (CommonDialog) -> Any?): CommonDialog = show(context, builder)

    fun showNotifyDialog(context: Context, builder: (CommonDialog) -> Any?): CommonDialog = show(context, builder)

    fun showConfirmDialog(context: Context, onConfirm: () -> Unit): CommonDialog =
        show(context) { it.setConfirmButton { onConfirm() } }
}

fun showCommonAlert(context: Context, builder: CommonDialog.() -> Any?): CommonDialog =
    DialogHelper.show(context, builder)

@JvmName("showCommonAlertOn")
fun Context.showCommonAlert(builder: CommonDialog.() -> Any?): CommonDialog = DialogHelper.show(this, builder)

fun showAlert(context: Context, builder: (CommonDialog) -> Any?): CommonDialog = DialogHelper.show(context, builder)
