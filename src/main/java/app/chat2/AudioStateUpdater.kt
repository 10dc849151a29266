/*
 * Copies one audio message's play state, position and duration into the matching adapter item and
 * redraws that row. When that audio starts loading and is the view model's current playback, every
 * other audio item is reset to stopped at zero.
 */
package app.chat2

import app.chat.conversation.AudioMessage
import app.chat.conversation.BaseMessage
import app.media.PlayerHolder
import com.prirazo.john.ui.chat.ConversationActivity

/**
 * 更新语音气泡状态与适配器。
 */
class AudioStateUpdater(
    private val activity: ConversationActivity,
    private val audioId: String,
    private val playState: PlayerHolder.PlayState,
    private val position: Long,
    private val duration: Long,
    private val message: BaseMessage
) : Runnable {
    override fun run() {
        val adapter = activity.getMessageAdapter()
        val totalDuration = duration.toInt()
        val fromMe = (message as AudioMessage).isFromMe()
        val items = adapter.messages
        // A match needs the same id string and the same fromMe flag as the given message, so a
        // sent and a received audio item that share an id stay separate.
        val index = items.indexOfFirst {
            it.id.toString() == audioId && it is AudioMessage && it.fromMe == fromMe
        }
        if (index != -1) {
            val info = (items[index] as AudioMessage).audio
            if (info != null) {
                info.state = playState
                info.position = position
                // Duration is filled in only while still zero, so a known length is never
                // overwritten.
                if (info.duration == 0) {
                    info.duration = totalDuration
                }
            }
            adapter.notifyItemChanged(index)
        }
        // 开始加载当前语音时，停止其他语音
        if (playState == PlayerHolder.PlayState.LOADING && activity.viewModel.playerHolder.currentId == audioId) {
            activity.getMessageAdapter().messages.filterIsInstance<AudioMessage>().forEach { item ->
                if (item.audio?.id != audioId) {
                    if (item.audio?.state != PlayerHolder.PlayState.STOPPED) {
                        item.audio?.state = PlayerHolder.PlayState.STOPPED
                        item.audio?.position = 0L
                    }
                }
            }
            activity.getMessageAdapter().notifyDataSetChanged()
        }
    }
}
