/*
 * Sends the chosen bubble's resource name to the server, with is_free set to 1 when the style's
 * incoming flag is true.
 */
package app.bubble

import app.api.ChatApiProvider

/**
 * 气泡上报请求
 */
class ReportBubbleSubmit(private val bubble: BubbleStyle) {
    suspend fun submit(): Any? {
        val params = mapOf(
            "bubble_name" to bubble.resourceName,
            "is_free" to if (bubble.incoming) 1 else 0
        )
        return ChatApiProvider.api.reportBubble(params)
    }
}
