/*
 * Runnable that re-enables the chat list fragment's pull-to-refresh layout when run.
 */
package app.home

class EnableRefreshRunnable(private val fragment: ChatListFragment) : Runnable {
    override fun run() {
        fragment.refreshLayout.isEnabled = true
    }
}
