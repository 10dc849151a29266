/*
 * Deferred action chosen by type: 0 hides the notify layout, 1 calls b() on the target, and any
 * other value jumps the gallery list to its last item.
 */
package app.ui.listener

import android.view.View
import com.prirazo.john.ui.chat.widget.ConversationNotifyLayout
import moment.MomentCardGalleryFragment

class DelayedActionRunnable(private val target: Any, private val type: Int) : Runnable {

    /**
     * current and max are discarded; only the callback is kept, always with type 1.
     */
    constructor(callback: com.facebook.h_2.b_2, current: Long, max: Long) : this(callback, 1)

    override fun run() {
        when (type) {
            0 -> (target as ConversationNotifyLayout).visibility = View.GONE
            1 -> (target as com.facebook.h_2.e).b()
            else -> {
                val fragment = target as MomentCardGalleryFragment
                // The guard avoids scrolling to position -1 when the list is empty.
                if (fragment.momentList.isNotEmpty()) {
                    fragment.binding.recyclerView.scrollToPosition(fragment.momentList.size - 1)
                }
            }
        }
    }
}
