/*
 * Timer task of the launch screen's banner: on each run it moves the pager one page on, on the
 * main thread. The page callback in OpenActivity wraps the repeated last page back to the first.
 */
package com.prirazo.john.ui.login

import java.util.TimerTask

class AutoScrollTask(private val activity: OpenActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            activity.binding.viewPager.currentItem = activity.currentPage + 1
        }
    }
}
