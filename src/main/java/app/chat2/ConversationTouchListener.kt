/*
 * Because this runs on every event of a gesture, one swipe on the conversation list calls
 * removeMessage(EmptyMessage) many times; only the first call finds the marker.
 */
package app.chat2

import android.view.MotionEvent
import android.view.View
import app.chat.conversation.EmptyMessage
import com.prirazo.john.ui.chat.ConversationActivity

/**
 * 处理会话列表的触摸事件，用于清除选中状态
 */
class ConversationTouchListener(
    private val activity: ConversationActivity
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // 在任何触摸事件时，移除消息适配器中的 EmptyMessage 选中标记
        // 返回 false 表示该触摸事件继续传递，不会拦截
        activity.messageAdapter.removeMessage(EmptyMessage)
        return false
    }
}
