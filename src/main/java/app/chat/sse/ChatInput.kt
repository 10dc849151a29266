/*
 * Models one chat request as either typed text or a recorded voice URL. Both subclasses forward
 * their base fields into the shared parent properties, and ChatStreamRepository reads those
 * properties.
 */
package app.chat.sse

import app.helper.AppPrefs

sealed class ChatInput(
    val inputId: Int,
    val inputLang: String,
    val inputSceneId: Int,
    val inputMode: String?
) {
    /**
     * baseLang defaults to the AppPrefs robot language, read when each instance is built.
     */
    data class TextInput(
        val question: String,
        val isRefresh: Boolean,
        val baseId: Int,
        val baseSceneId: Int,
        val baseMode: String?,
        val baseLang: String = AppPrefs.robotLanguage.code
    ) : ChatInput(baseId, baseLang, baseSceneId, baseMode)

    data class VoiceInput(
        val voiceUrl: String,
        val baseId: Int,
        val baseSceneId: Int,
        val baseMode: String?,
        val baseLang: String = AppPrefs.robotLanguage.code
    ) : ChatInput(baseId, baseLang, baseSceneId, baseMode)
}
