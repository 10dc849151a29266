/*
 * When invoked, refreshes the message-center activity's adapter.
 */
package com.prirazo.john.ui.mine

class MsgCenterRefreshAction(private val activity: MsgCenterActivity) : () -> Unit {

    override fun invoke() {
        activity.adapter.refresh()
    }
}
