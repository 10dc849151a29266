/*
 * Starts recording preparation when the input control is tapped, unless recording is disallowed or
 * the tapped view is selected, which shows a toast instead. Preparation runs in a coroutine scope
 * kept as a tag on the layout, and onRecordPrepared follows every attempt.
 */
package app.ui.listener

import android.content.Context
import android.view.View
import com.prirazo.john.ui.chat.widget.ConversationInputLayout
import com.soleman.boylove.R
import app.chat2.ViewScopeCancelListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.image.ToastUtil

class ConversationInputClickListener(
    private val layout: ConversationInputLayout,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Taps are ignored entirely while canRecord is false.
        if (!layout.canRecord) return
        if (v.isSelected) {
            ToastUtil.showText(context.getString(R.string.unlock_all_image_for_robot))
            return
        }

        // 复用挂在视图上的协程作用域，失效时重新创建并随视图分离而取消
        var scope = layout.getTag(R.id.view_coroutine_scope) as? CoroutineScope
        // A cancelled scope can no longer start work, so it is replaced rather than reused.
        if (scope == null || !scope.isActive) {
            scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
            layout.setTag(R.id.view_coroutine_scope, scope)
            layout.addOnAttachStateChangeListener(ViewScopeCancelListener(scope, layout))
        }

        // The completion handler runs on normal return, on exception or cancellation, and also
        // when recordCallback is null, so onRecordPrepared is reached in every case.
        scope.launch { layout.recordCallback?.prepareRecord(ConversationInputLayout.RecordRequest()) }.invokeOnCompletion {
            layout.onRecordPrepared()
        }
    }
}
