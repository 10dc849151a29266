/*
 * Turning the period reminder off goes through a confirmation: the callback runs only when the
 * user confirms.
 */
package app.helper

import android.content.Context
import app.dialog.DialogHelper

fun Context.maybeDisableReminder(onConfirm: () -> Unit) {
    DialogHelper.showConfirmDialog(this, onConfirm)
}
