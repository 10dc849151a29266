/*
 * Sends one non-streaming chat message through ChatApiProvider and reports progress through a
 * callback instead of a return value. Each call reports Loading first. It then reports exactly one
 * Success holding the returned CompactMessage, or one Failed after any exception other than
 * cancellation, which propagates to the caller. Text and voice differ only in their request
 * parameters.
 */
package app.chat.sse

import app.helper.AppPrefs
import app.api.ChatApiProvider
import com.prirazo.john.ui.chat.models.CompactMessage
import kotlin.coroutines.cancellation.CancellationException

class CompactStream {
    sealed class CompactState {
        data object Loading : CompactState()
        class Failed : CompactState() // 对应 Error
        class Success(val content: CompactMessage) : CompactState() // 对应 Success
    }

    suspend fun sendText(
        botId: Int,
        text: String,
        callback: (CompactState) -> Unit,
    ) {

        callback(CompactState.Loading)
        // Every call stamps the current time in milliseconds and reads the robot language from
        // AppPrefs at call time.
        val params = mapOf(
            "q" to text,
            "bot_id" to botId,
            "lang" to AppPrefs.robotLanguage.code,
            "chat_model" to 2,
            "time" to System.currentTimeMillis(),
            "audio_chat" to 0,
        )
        // Any Exception other than cancellation is printed and reported as Failed, so it never
        // reaches the caller.
        try {
            val res = ChatApiProvider.api.sendMessage(params)
            callback(CompactState.Success(res))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            callback(CompactState.Failed())
        }

    }


    suspend fun sendVoice(
        botId: Int,
        voiceUrl: String,
        callback: (CompactState) -> Unit
    ) {

        callback(CompactState.Loading)

        // Voice sends an empty q, sets audio_chat to 1 and adds the file URL, whereas text sends
        // audio_chat 0.
        val params = mapOf(
            "q" to "",
            "bot_id" to botId,
            "lang" to AppPrefs.robotLanguage.code,
            "chat_model" to 2, // 约定模型
            "time" to System.currentTimeMillis(),
            "audio_chat" to 1, // 语音标记
            "file_type" to 0, // 0=语音
            "file_url" to voiceUrl
        )
        try {
            val res = ChatApiProvider.api.sendMessage(params)
            callback(CompactState.Success(res))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            callback(CompactState.Failed())
        }
    }


}
