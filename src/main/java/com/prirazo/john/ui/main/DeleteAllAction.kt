/*
 * A confirm callback that runs the widget's deleteAll if it is set, and ignores the dialog
 * argument.
 */
package com.prirazo.john.ui.main

import android.app.Dialog

class DeleteAllAction(private val widget: SearchHistoryWidget) : (Dialog) -> Unit {
    override fun invoke(p1: Dialog) {
        widget.deleteAll?.invoke()
    }
}
