package app.ui.listener

import com.prirazo.john.ui.chat.widget.ConversationInputLayout
import java.io.File

/**
 * Hooks for the input layout's host: prepareRecord suspends until the host has handled the
 * request; the others report a recorded file with its duration, a cancellation, or text.
 */
interface RecordCallback {
    suspend fun prepareRecord(request: ConversationInputLayout.RecordRequest)
    fun sendVoice(file: File, duration: Int)
    fun cancelRecord()
    fun sendText(text: String)
}
