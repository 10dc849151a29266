/*
 * Sets the AI writer dialog's title and, on confirm, passes the dialog to CiAiWriterDialogLambda
 * to load keywords.
 */
package app.ci

import com.prirazo.john.ui.ci.CiActivity
import com.soleman.boylove.R
import app.base.ui.CommonDialog

class CiShowWriterAlertLambda(
    private val activity: CiActivity
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.setTitle(activity.getString(R.string.body_ai_writer))
        dialog.onConfirm { CiAiWriterDialogLambda(activity).invoke(it) }
    }
}
