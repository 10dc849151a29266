/*
 * States a chat stream reports: Loading, Receiving with content text, Complete, or Error carrying
 * a message, an optional code and an optional cause.
 */
package app.chat.sse

sealed interface ChatStreamEvent {
    data class Receiving(val content: String) : ChatStreamEvent
    data object Complete : ChatStreamEvent
    data class Error(val code: Int = 0, val msg: String, val throwable: Throwable? = null) : ChatStreamEvent
    data object Loading : ChatStreamEvent
}
