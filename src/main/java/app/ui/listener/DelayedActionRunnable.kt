/*
 * Deferred action chosen by type: 0 hides the notify layout, 1 reports current/max to a Facebook
 * GraphRequest.OnProgressCallback, and any other value jumps the gallery list to its last item.
 */
package app.ui.listener

import android.view.View
import com.facebook.GraphRequest
import com.prirazo.john.ui.chat.widget.ConversationNotifyLayout
import app.chat.MomentCardGalleryFragment

class DelayedActionRunnable(private val target: Any, private val type: Int, private val current: Long = 0, private val max: Long = 0) : Runnable {

    /**
     * Keeps the callback with current and max for its onProgress call, always with type 1.
     */
    constructor(callback: GraphRequest.OnProgressCallback, current: Long, max: Long) : this(callback, 1, current, max)

    override fun run() {
        when (type) {
            0 -> (target as ConversationNotifyLayout).visibility = View.GONE
            1 -> (target as GraphRequest.OnProgressCallback).onProgress(current, max)
            else -> {
                val fragment = target as MomentCardGalleryFragment
                // The guard avoids scrolling to position -1 when the list is empty.
                if (fragment.momentList.isNotEmpty()) {
                    fragment.binding.c.setCurrentItem(fragment.momentList.size - 1, false)
                }
            }
        }
    }
}
