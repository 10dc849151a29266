/*
 * Declares the suspending chat calls that do not stream: the history pages, the count of new
 * messages, the last message, greetings (first-login and opening), a non-streamed reply
 * (sendMessage), card and voice requests, chat reset, scene unlock, the bot's chat config, the
 * role's scenes, bubble styles (unlocked list, unlock, report) and the chat background (list,
 * save, upload, remove). Each call posts one Body map. ChatApiProvider.api is the only instance.
 */
package app.api

import com.prirazo.john.bean.CardMessage
import com.prirazo.john.bean.Greeting
import com.prirazo.john.bean.ScenarioWrapper
import com.prirazo.john.ui.chat.db.CacheMessage
import com.prirazo.john.ui.chat.models.AudioResp
import com.prirazo.john.ui.chat.models.BackgroundItem
import com.prirazo.john.ui.chat.models.CompactMessage
import com.prirazo.john.ui.chat.models.LastMessage
import com.prirazo.john.ui.chat.models.UnlockBubble
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface ChatApi {

    @POST("chat/getChatHistory")
    suspend fun getChatHistory(@Body params: Map<String, Any?>): List<CacheMessage>

    @POST("chat/getHistory")
    suspend fun getHistory(@Body params: Map<String, Any?>): List<CacheMessage>

    /**
     * The count sits under "num".
     */
    @POST("chat/getNewMessageCount")
    suspend fun getNewMessageCount(@Body params: Map<String, Any?>): Map<String, Int?>

    @POST("chat/getLastMessage")
    suspend fun getLastMessage(@Body params: Map<String, Any?>): LastMessage

    @POST("chat/getGreetings")
    suspend fun getGreetings(@Body params: Map<String, Any?>): CacheMessage?

    @POST("chat/requestCard")
    suspend fun requestCard(@Body params: Map<String, Any?>): CardMessage

    @POST("chat/requestVoice")
    suspend fun requestVoice(@Body params: Map<String, Any?>): AudioResp

    @POST("chat/resetChat")
    suspend fun resetChat(@Body params: Map<String, Any?>): Any

    @POST("chat/unlockScene")
    suspend fun unlockScene(@Body params: Map<String, Any?>): Any

    /**
     * The free message count sits under "free_num".
     */
    @POST("chat/getBotConfig")
    suspend fun getBotConfig(@Body params: Map<String, Any?>): Map<String, Int?>

    @POST("chat/sendMessage")
    suspend fun sendMessage(@Body params: Map<String, Any?>): CompactMessage

    @POST("chat/fetchGreeting")
    suspend fun fetchGreeting(@Body params: Map<String, Any?>): Greeting?

    @POST("chat/getScenes")
    suspend fun getScenes(@Body params: Map<String, Any?>): ScenarioWrapper

    @POST("chat/getUnlockBubbles")
    suspend fun getUnlockBubbles(@Body params: Map<String, Any?>): List<UnlockBubble>

    @POST("chat/unlockBubble")
    suspend fun unlockBubble(@Body params: Map<String, Any?>): Any

    @POST("chat/reportBubble")
    suspend fun reportBubble(@Body params: Map<String, Any?>): Any

    @POST("chat/fetchBackgrounds")
    suspend fun fetchBackgrounds(@Body params: Map<String, Any?>): List<BackgroundItem>

    @POST("chat/saveBackground")
    suspend fun saveBackground(@Body params: Map<String, Any?>): Any

    @POST("chat/uploadCards")
    suspend fun uploadCards(@Body params: Map<String, Any?>): Any

    @POST("chat/removeDiyItems")
    suspend fun removeDiyItems(@Body params: Map<String, Any?>): Any
}
