/*
 * Because this runs on every event of a gesture, one swipe on the conversation list calls
 * setSelected(EmptyMessage) many times.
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
        // 在任何触摸事件时，将消息适配器的选中状态设置为 EmptyMessage
        // 返回 false 表示该触摸事件继续传递，不会拦截
        activity.messageAdapter.setSelected(EmptyMessage)
        return false
    }
}
