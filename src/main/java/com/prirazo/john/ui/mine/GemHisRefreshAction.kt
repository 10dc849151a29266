/*
 * When invoked, refreshes the gem history activity's adapter so that its list reloads.
 */
package com.prirazo.john.ui.mine

class GemHisRefreshAction(private val activity: GemHisActivity) :
    () -> Unit {

    override fun invoke() {
        activity.adapter.refresh()
    }
}
