/*
 * Deferred layout task chosen by type: 0 places the notify layout below the status bar with a 20
 * dp gap, and any other value scrolls the conversation list. On API 30 and above, the status bar
 * height comes from the owning Activity's window insets; on older versions it comes from the
 * system dimen resource.
 */
package app.ui.listener

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Build
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowInsets
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.chat.widget.ConversationNotifyLayout

class InsetsRunnable(private val target: KeyEvent.Callback, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val n = target as ConversationNotifyLayout
                (n.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    var statusBarHeight = 0
                    if (Build.VERSION.SDK_INT >= 30) {
                        // 沿 ContextWrapper 链向上查找宿主 Activity
                        var context: Context? = n.context
                        var activity: Activity? = null
                        if (context is Activity) {
                            activity = context
                        } else if (context !is Application && context !is Service) {
                            while (context is ContextWrapper) {
                                context = context.baseContext
                                if (context is Activity) {
                                    activity = context
                                    break
                                }
                            }
                        }
                        // Without an Activity the height stays 0, so only the 20 dp gap is
                        // applied.
                        if (activity != null) {
                            statusBarHeight = activity.windowManager.currentWindowMetrics.windowInsets
                                .getInsets(WindowInsets.Type.statusBars()).top
                        }
                    } else {
                        // getIdentifier returns 0 when the resource is not found, so the height
                        // falls back to 0.
                        statusBarHeight = n.resources.getIdentifier("status_bar_height", "dimen", "android").let { if (it > 0) n.resources.getDimensionPixelSize(it) else 0 }
                    }
                    // Example: with density 2.75 and a 66 px status bar, 20 × 2.75 + 0.5 = 55.5
                    // truncates to 55, giving a top margin of 121 px.
                    topMargin = statusBarHeight + (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    // Reassigning layoutParams requests a new layout, so the new margin takes
                    // effect.
                    n.layoutParams = this
                }
            }
            else -> {
                val activity = target as ConversationActivity
                // The scroll happens only while the list can still move downward; position 0 is
                // always the target.
                if (activity.binding.recyclerView.canScrollVertically(1)) {
                    activity.binding.recyclerView.smoothScrollToPosition(0)
                }
            }
        }
    }
}
