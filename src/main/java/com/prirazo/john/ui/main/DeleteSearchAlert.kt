/*
 * Configures a CommonDialog by setting the delete_search title string and a confirm button backed
 * by DeleteAllAction. Confirming the dialog therefore calls the widget's deleteAll.
 */
package com.prirazo.john.ui.main

import android.content.Context
import app.base.ui.CommonDialog
import com.soleman.boylove.R

class DeleteSearchAlert(private val context: Context, private val widget: SearchHistoryWidget) :
    (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.setTitle(context.getString(R.string.delete_search))
        dialog.setConfirmButton(callback = DeleteAllAction(widget))
    }
}
