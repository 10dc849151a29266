/*
 * Requests voice audio for a received message. It flags the message as requesting and runs
 * requestVoiceAction on the IO dispatcher, then judges success by the message's replyAudioUrl.
 * Success emits a copy and passes it to onResult; failure emits a copy only.
 */
package app.chat.vm

import app.chat.conversation.ReceivedTextMessage
import app.scene.SceneState
import app.context.AppContext
import app.helper.AppPrefs
import app.image.ToastUtil
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestVoiceAction(
    private val viewModel: ConversationViewModel,
    private val message: ReceivedTextMessage,
    private val onResult: (ReceivedTextMessage) -> Unit
) {
    suspend fun run() {
        viewModel.loadingFlag = true
        message.isRequestingVoice = true
        message.isRequestVoiceFailed = false
        viewModel.uiEvents.emit(SceneState.MessageSent(message))
        val response = withContext(Dispatchers.IO) {
            app.chat.conversation.RequestVoiceAction(viewModel.repository, message).invoke()
        }
        viewModel.loadingFlag = false
        // An empty audio URL means failure, unless the response carries a price that parses.
        if (message.replyAudioUrl.isEmpty()) {
            message.isRequestVoiceFailed = true
            message.isRequestingVoice = false
            val p = response.unitPrice
            // A unitPrice such as "0.02" becomes the new per-character TTS cost, a toast is shown,
            // and both flags are cleared. An empty or unparsable price leaves the message failed.
            if (!p.isNullOrEmpty()) {
                val d = p.toFloatOrNull()
                if (d != null) {
                    AppPrefs.appConfig = AppPrefs.appConfig?.apply { ttsCostOneChar = d }
                    val s = AppContext.getAppContext()
                        .getString(R.string.audio_price_change)
                    ToastUtil.showText(s)
                    message.isRequestVoiceFailed = false
                    message.isRequestingVoice = false
                }
            }
            viewModel.uiEvents.emit(SceneState.MessageSent(message.copy()))
        } else {
            message.isRequestVoiceFailed = false
            message.isRequestingVoice = false
            val m = message.copy()
            viewModel.uiEvents.emit(SceneState.MessageSent(m))
            onResult(m)
        }
    }
}
