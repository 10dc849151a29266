/*
 * Turns a ChatInput into a streaming POST request and exposes it as a Flow of ChatStreamEvent.
 * streamChat picks the endpoint and parameters from the input subtype, drops null values and
 * serializes them to JSON. It then opens an OkHttp server-sent event source on a lazily built
 * client. Each event's data goes out as Receiving and the stream's close as Complete. A listener
 * failure closes the flow with an IOException, which retryWhen retries up to twice before
 * emitting Error. Cancelling collection cancels the event source.
 */
package app.chat.sse

import app.http.interceptor.EncryptInterceptor
import app.json.MoshiFactory
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.retryWhen
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

@Suppress("BlockingMethodInNonBlockingContext")
class ChatStreamRepository {
    /**
     * The stream host is a setting: the system property "app.api.streamUrl" when set (tests point it
     * at a local server), else the app's own stream address.
     */
    private val streamBaseUrl: String
        get() = System.getProperty("app.api.streamUrl") ?: "https://api.chatservice.example/honey/"


    // OkHttpClient
    private val client: OkHttpClient by lazy(OkHttpClientFactory)

    private val eventSourceFactory: EventSource.Factory by lazy {
        EventSources.createFactory(client)
    }

    private val jsonMediaType = "application/json".toMediaType()

    // 封装 streamChat 请求
    fun streamChat(input: ChatInput): Flow<ChatStreamEvent> = callbackFlow<ChatStreamEvent> {
        // This runs again on every retry, because retryWhen re-collects the whole callbackFlow
        // block.
        trySend(ChatStreamEvent.Loading)

        // 将 Extra Params 提取到外部
        val (url, extraParams) = when (input) {
            is ChatInput.TextInput -> {
                // A refresh reuses inputId as chat_id and sends no question; a new message sends
                // q, with inputId as bot_id.
                val targetUrl = if (input.isRefresh)
                    "${streamBaseUrl}bot/chat_stream_refresh"
                else
                    "${streamBaseUrl}bot/chat_new"

                // 1. 定义 Map 字面量时，显式指定类型，告诉 Kotlin Value 是 String? (Nullable)
                val params: MutableMap<String, String?> = mutableMapOf(
                    "lang" to input.inputLang,
                    "scenario_id" to input.inputSceneId.toString(),
                    "chat_model" to input.inputMode
                )

                // 这里的代码现在在 MutableMap<String, String?> 上操作，完全合法
                if (input.isRefresh) {
                    params["chat_id"] = input.inputId.toString()
                } else {
                    params["q"] = input.question
                    params["bot_id"] = input.inputId.toString()
                }
                targetUrl to params
            }
            is ChatInput.VoiceInput -> {
                "${streamBaseUrl}girl/voice/chat" to mapOf(
                    "file_type" to "0",
                    "file_url" to input.voiceUrl,
                    "role_id" to input.inputId.toString(),
                    "lang" to input.inputLang,
                    "scenario_id" to input.inputSceneId.toString(),
                    "chat_model" to input.inputMode
                )
            }
        }

        // Null values are dropped so absent fields are left out; for example, a null inputMode
        // omits chat_model. The non-null assertion then always holds.
        val cleanParams = extraParams
            .filterValues { it != null }
            .mapValues { it.value!! }

        // If serialization throws, the request still goes out with an empty body.
        val jsonBody = runCatching {
            MoshiFactory.createMoshi().adapter<Map<String, String?>>(StringMapTypeToken().type)
                .toJson(cleanParams)
        }.getOrElse {
            ""
        }
        val body = jsonBody.toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url(url)
            .method("POST", body)
            .build()

        val listener = object : EventSourceListener() {
            // Each "data:" event carries the next chunk of the reply text.
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                trySendBlocking(ChatStreamEvent.Receiving(data))
            }

            // The server ends a reply by closing the stream; there is no end marker.
            override fun onClosed(eventSource: EventSource) {
                trySendBlocking(ChatStreamEvent.Complete)
                close()
            }

            // The message prefers the HTTP response message, then the exception message, and
            // close fails the flow with an IOException so that retryWhen can retry it.
            override fun onFailure(eventSource: EventSource, e: Throwable?, response: Response?) {
                val errorMessage = response?.message ?: e?.message ?: "Unknown error"
                val error = IOException(errorMessage, e)
                close(error)
            }
        }

        val eventSource = eventSourceFactory.newEventSource(request, listener)

        // Keeps the flow open until it is closed or collection stops, then cancels the event
        // source.
        awaitClose {
            eventSource.cancel()
        }
    }.retryWhen { cause: Throwable, attempt: Long ->
        if (cause is IOException && attempt < 2) {
            // attempt counts from 0, so failures 0 and 1 retry after a one-second delay and
            // failure 2 emits Error, giving at most three requests. Errors that are not
            // IOExceptions emit Error at once.
            emit(ChatStreamEvent.Loading)
            kotlinx.coroutines.delay(1000)
            true
        } else {
            emit(ChatStreamEvent.Error(throwable = cause, msg = cause.message ?: "Stream Failed"))
            false
        }
    }

    object OkHttpClientFactory : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            return OkHttpClient.Builder().run {
                // Connection retries are off, so repeats come only from retryWhen; the
                // three-minute timeouts let a stream stay idle that long before it fails.
                retryOnConnectionFailure(false)
                connectTimeout(3, TimeUnit.MINUTES)
                readTimeout(3, TimeUnit.MINUTES)
                writeTimeout(3, TimeUnit.MINUTES)
                interceptors().add(EncryptInterceptor())
                build()
            }
        }
    }

}
