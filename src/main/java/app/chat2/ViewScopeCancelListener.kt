/*
 * Ties a scope to a view's window attachment: attaching does nothing, and detaching cancels the
 * scope passed in.
 */
package app.chat2

import android.view.View
import com.soleman.boylove.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * View 脱离窗口时取消协程作用域
 */
class ViewScopeCancelListener(
    private val scope: CoroutineScope,
    private val view: View
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {
        val cause = CancellationException("View detached from window")
        cause.initCause(null)
        scope.cancel(cause)
        // The tag under view_coroutine_scope is cleared after cancelling, so a later lookup on
        // this view no longer finds the cancelled scope.
        view.setTag(R.id.view_coroutine_scope, null)
    }
}
