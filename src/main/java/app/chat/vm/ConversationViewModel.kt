/*
 * Runs one user's chat conversation: it loads scenarios and message history, requests an opening
 * greeting and plays reply text out character by character. Every change goes out as a SceneState
 * event on the shared flow uiEvents. getOrStartScene loads scenarios once and saves the
 * lowest-sort scene when the chat type is 0. queryHistory first reads stored messages, then newer
 * ones, then calls conveyMessage. While a reply is pending, a CounterItem placeholder is emitted,
 * and it is released with MessageReceived once text starts or the request fails. An ExoPlayer
 * backed by a process-wide disk cache is built when the view model is created and released in
 * onCleared.
 */
package app.chat.vm

import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.viewModelScope
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.api.ChatApiProvider
import app.base.ui.BaseViewModel
import app.bus.FlowBus
import app.bus.post
import app.chat.conversation.BaseMessage
import app.chat.conversation.ChatMessage
import app.chat.conversation.ContentMessage
import app.chat.conversation.ConversationParams
import app.chat.conversation.ConversationRepository
import app.chat.conversation.CounterItem
import app.chat.conversation.ReceivedTextMessage
import app.chat.conversation.RobotCacheUpdater
import app.chat.conversation.UnlockSceneAction
import app.chat.sse.ChatStreamEvent
import app.chat.sse.ChatStreamRepository
import app.chat.sse.CompactStream.CompactState
import app.chat2.getChatType
import app.chat2.saveScene
import conversation.BotTypes
import app.common.ConversationUpdatedEvent
import app.common.getIoCoroutineTypeDeferred
import app.context.AppContext
import app.coroutine.LaunchCoroutine
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.media.CacheHolder
import app.media.PlaybackStateListener
import app.media.PlayerHolder
import app.moment.MomentGenerator
import app.moment.MomentUiState
import app.scene.SceneState
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.bean.AppConfig
import com.prirazo.john.bean.Scenario
import com.prirazo.john.ui.chat.db.ChatDatabase
import com.prirazo.john.ui.chat.widget.ConversationInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import java.util.LinkedList
import java.util.UUID
import kotlin.random.Random

/**
 * botId (also read as userId) keys the repository, the scene lookups and the local history.
 * scenarioCode is the code
 * queryHistory hands to conveyMessage, and a blank code means no greeting is requested.
 */
class ConversationViewModel(
    val botId: Int,
    val scenarioCode: String = "", var isTemporary: Boolean = false
) : BaseViewModel() {
    /** The bot of this conversation, under the names the screens and actions use for it. */
    val userId: Int get() = botId
    val roleId: Int get() = userId
    val sceneId: Int get() = userId

    /**
     * When AppPrefs holds no config, a default AppConfig is used, so the repository never gets
     * null.
     */
    internal val repository =
        ConversationRepository(
            userId,
            ChatApiProvider.api,
            ChatStreamRepository(),
            RobotCacheUpdater(userId),
            AppPrefs.appConfig ?: AppConfig()
        )
    /**
     * The same instance is changed in place on every successful stream and emitted again as
     * ParamsUpdated, so collectors receive one shared object.
     */
    internal var messageInfo: ConversationParams =
        ConversationParams(0, null, null, false, false)
    val scenarios = mutableListOf<Scenario>()
    /**
     * With replay 0, events emitted while nobody collects are lost. Once 50 events are buffered,
     * emit suspends, while tryEmit returns false and drops the event.
     */
    internal val uiEvents = MutableSharedFlow<SceneState>(
        extraBufferCapacity = 50,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    internal val playerHolder: PlayerHolder = buildPlayerHolder(AppContext.getAppContext())
    internal val messagesFlow = MutableStateFlow<MomentUiState>(MomentUiState.IdleState)
    val messagesFlowAlias: StateFlow<MomentUiState> = messagesFlow
    internal val sceneCache = SparseArray<Job>()
    internal var loadingFlag = false
    private var stage = 0;
    /**
     * Kept so that callers arriving while scenes are loading get the same running job instead of
     * starting a second load.
     */
    private var sceneJob: LaunchCoroutine<Unit>? = null
    internal val localHistory = MomentGenerator(userId)
    /**
     * Set only by fetchLatestMessage. When it is true, onCleared posts ConversationUpdatedEvent.
     */
    internal var sceneStarted = false
    private val pendingMessages = mutableListOf<BaseMessage>()

    /** The messages a moment can be made from, rebuilt on every MessageUpdate. */
    val selectedMessages = mutableListOf<BaseMessage>()

    init {
        viewModelScope.launchSafety {
            ConversationInitCoroutine(this@ConversationViewModel).invoke()
        }

    }

    /**
     * This only acts when the chat type is 0. It saves the lowest-sort scene, unless one is saved
     * already, if scenarios are loaded; otherwise it loads them and waits, and the load saves it.
     * runCatching swallows any failure, so history loading continues.
     */
    private suspend fun ensureSceneActive() {
        runCatching {
            val status = getChatType(userId)
            if (status == 0) {
                if (scenarios.isNotEmpty()) {
                    if (ChatDatabase.getDatabase().sceneDao().get(userId) != null) return@runCatching
                    val scene = scenarios.minBy { it.sort }
                    saveScene(userId, scene.id)
                } else {
                    val deferred = getOrStartScene()
                    deferred?.join()
                }
            }
        }
    }


    /**
     * On Success it updates messageInfo, the robot profile and the database, then types out each
     * converted message. On Failed it marks the reply as played and releases the placeholder.
     * Loading does nothing.
     */
    internal suspend fun streamMessage(
        state: CompactState,
        reply: ContentMessage,
        counter: CounterItem,
        previousId: Int
    ) {
        when (state) {
            is CompactState.Loading -> {
            }

            is CompactState.Success -> {
                val item = state.content
                messageInfo.freeNum = item.freeNum;
                messageInfo.canGetImage = item.canGetImage
                messageInfo.intimacyValue = item.intimacyValue
                messageInfo.lastIntimacy =
                    item.messageList.any { it.type == 1 && it.lastIntimacy }
                RobotRepositoryImpl.updateProfile(userId, ProfileUpdater(state))
                uiEvents.emit(SceneState.WrapperUpdate(messageInfo))
                // 保存消息到数据库
                ChatDatabase.getDatabase()
                    .messageDao().insertCacheMessages(item.messageList)
                // ex carries the id of the last message that converted, so each message points at
                // the one before it. For example, with previousId 10 and items 11 and 12, they
                // point at 10 and 11. Items that fail conversion are dropped and do not advance
                // the chain.
                var ex = previousId
                val list = item.messageList.mapNotNull {
                    val message = it.toBaseMessage()
                    if (message != null) {
                        if (message is ReceivedTextMessage) {
                            message.previousMessageId = ex
                        } else if (message is ChatMessage) {
                            message.previousMessageId = ex
                        }
                        ex = it.id
                    }
                    message
                }

                list.forEachIndexed { index, message ->
                    val text = message.message
                    // The text is cleared and rebuilt one character at a time, and the same object
                    // is emitted after each character about 16 ms apart. The first character also
                    // releases the counter placeholder.
                    message.message = ""
                    text.forEach { char ->
                        val isFirst = message.message.isEmpty()
                        message.message += char
                        uiEvents.emit(SceneState.MessageSent(message))
                        if (isFirst) {
                            uiEvents.tryEmit(SceneState.MessageReceived(counter))
                        }
                        delay(16)
                    }
                    // Between messages, but not after the last one, the counter is reused as a
                    // typing placeholder with the next id.
                    if (index < list.size - 1) {
                        counter.id = message.id + 1
                        counter.previousMessageId = message.id
                        uiEvents.emit(SceneState.MessageSent(counter))
                        // 按文本长度计算下一条消息前的等待时间
                        val base = ((1.0 - text.length.coerceIn(0, 100).toDouble() / 100 * 0.5) * 2000 + 2000).toLong()
                        delay((base * Random.nextDouble(0.8, 1.2)).toLong().coerceIn(2000L, 4000L))
                    }
                }
                // The reply takes the id of the last raw item, including one that did not convert.
                if (item.messageList.isNotEmpty()) {
                    reply.id = item.messageList.last().id
                }
            }

            is CompactState.Failed -> {
                // On failure the waiting content is marked as played and re-emitted, and the
                // counter is released so the placeholder does not stay.
                reply.isPlayed = true
                val data = SceneState.MessageSent(reply)
                uiEvents.tryEmit(data)
                uiEvents.tryEmit(SceneState.MessageReceived(counter))
            }
        }
    }

    /**
     * Builds a streamed reply from its chunks. The counter placeholder is released only on an
     * error or an empty completion.
     */
    internal fun handleInputState(
        state: ChatStreamEvent,
        reply: ReceivedTextMessage,
        content: ContentMessage,
        counter: CounterItem
    ) {
        when (state) {
            is ChatStreamEvent.Loading -> {

            }

            is ChatStreamEvent.Receiving -> {
                // While the reply is still blank, each chunk is trimmed, so whitespace-only chunks
                // add nothing and the visible text starts at the first non-blank character.
                reply.message += if (reply.message.isBlank()) {
                    state.content.trim().toString()
                } else {
                    state.content
                }
                if (reply.message.isNotBlank()) {
                    val data = SceneState.MessageSent(reply)
                    uiEvents.tryEmit(data)
                }
            }

            is ChatStreamEvent.Complete -> {
                // A completion with no text is treated like an error. Only a non-blank reply is
                // stored, on a separate coroutine: the stream carries no ids, so the reply and its
                // question take the server's id and row from the last message (as a regenerate
                // does), and a negative id stays the opening line's.
                if (reply.message.isBlank()) {
                    content.isPlayed = true
                    uiEvents.tryEmit(SceneState.MessageSent(content))
                    uiEvents.tryEmit(SceneState.MessageReceived(counter))
                    return
                }
                viewModelScope.launchSafety {
                    refreshLastMessage(reply, content, false)
                }
            }

            is ChatStreamEvent.Error -> {
                content.isPlayed = true
                val data = SceneState.MessageSent(content)
                uiEvents.tryEmit(data)
                uiEvents.tryEmit(SceneState.MessageReceived(counter))
            }
        }
    }

    /**
     * Returns null once scenarios are loaded, and returns the running job while a load is active.
     * If getScenes returns an empty list, scenarios stays empty and the next call starts a new
     * load.
     */
    fun getOrStartScene(): Job? {
        if (scenarios.isNotEmpty()) {
            return null
        }
        if (sceneJob?.isActive == true) {
            return sceneJob
        }
        sceneJob = viewModelScope.launchSafety {
            val scenes = repository.getScenes()
            scenarios.clear()
            scenarios.addAll(scenes)
            if (scenes.isNotEmpty() && getChatType(userId) == 0 && ChatDatabase.getDatabase().sceneDao().get(userId) == null) {
                val scene = scenes.minBy { it.sort }
                saveScene(userId, scene.id)
            }
            val data = SceneState.ScenesLoaded(scenes)
            uiEvents.emit(data)
        }
        return sceneJob
    }

    fun queryHistory() {
        viewModelScope.launchSafety {
            val code = scenarioCode
            // 检查缓存是否有数据
            val finished = ChatDatabase.getDatabase().messageDao().hasMessages(userId)
            // The scene is ensured before messages are queried, so the repository reads under the
            // saved scene.
            ensureSceneActive()
            val messages = getIoCoroutineTypeDeferred {
                repository.queryMessages()
            }.orEmpty()
            val state = SceneState.MessagesUpdated(messages)
            uiEvents.emit(state)
            // With no stored history there is nothing newer to fetch, so the code goes straight to
            // the greeting.
            if (!finished || messages.isEmpty()) {
                conveyMessage(code)
                return@launchSafety
            }
            val dbItems = getIoCoroutineTypeDeferred {
                // Asks only for messages after the last loaded id and emits them as one batch,
                // skipping the batch when it is empty.
                repository.queryNewMessage(messages.last().id)
            }.orEmpty()
            if (dbItems.isNotEmpty()) {
                uiEvents.emit(SceneState.MessageBatch(dbItems))
            }
            conveyMessage(code)
        }
    }

    /**
     * Returns quietly when nothing comes back; otherwise it marks the scene as started for
     * onCleared.
     */
    suspend fun fetchLatestMessage() {
        val latest = getIoCoroutineTypeDeferred {
            repository.fetchLatest()
        } ?: return
        sceneStarted = true
        val data = SceneState.MessageSent(latest)
        uiEvents.emit(data)
    }

    fun conveyMessage(code: String) {
        if (code.isBlank()) {
            return
        }
        viewModelScope.launchSafety(Dispatchers.IO) {
            // The placeholder id is always zero or negative, even when the hash is Int.MIN_VALUE,
            // because abs of that value overflows and stays negative.
            val counter = CounterItem(-Math.abs(UUID.randomUUID().hashCode()), 0);
            uiEvents.emit(SceneState.StatusChanged(ChatStreamEvent.Loading))
            uiEvents.emit(SceneState.MessageSent(counter))
            val reply = getIoCoroutineTypeDeferred {
                repository.sendGreeting(code)
            } ?: run {

                // Without a reply only the placeholder is released. The completion handler below
                // still reports Complete.
                uiEvents.emit(SceneState.MessageReceived(counter))
                return@launchSafety
            }
            // The counter takes the reply's id before the text is typed out.
            counter.id = reply.id
            reply.toBaseMessage()?.let { reply ->
                val list = reply.message.map { it.toString() }
                val builder = LinkedList(list)
                reply.message = ""
                while (builder.isNotEmpty()) {
                    val current = builder.pollFirst()
                    reply.message += current
                    uiEvents.emit(SceneState.MessageSent(reply))
                    delay(5)
                }
            } ?: uiEvents.emit(SceneState.MessageReceived(counter))
        }.addCompleteHandler {
            // This pairs with the Loading status emitted at the start of the coroutine.
            uiEvents.tryEmit(SceneState.StatusChanged(ChatStreamEvent.Complete))
        }
    }

    /** The user's point balance, kept from the bot profile; the regenerate dialog shows it. */
    var point = 0

    /** The screen collects every SceneState event from here. */
    internal val sceneState: SharedFlow<SceneState> get() = uiEvents

    /** Sends typed text through the compact stream for compact bots and the chat stream otherwise. */
    fun sendText(text: String) {
        viewModelScope.launchSafety {
            if (BotTypes.typeOf(userId) == 2) sendCompactMessage(text) else sendTextMessage(text)
        }
    }

    fun deleteMessage(message: BaseMessage) {
        viewModelScope.launchSafety { DeleteMessageCoroutine(this@ConversationViewModel, message).invoke() }
    }

    fun resetMessage() {
        viewModelScope.launchSafety { ResetMessageAction(this@ConversationViewModel).run() }
    }

    suspend fun regenerate(item: ReceivedTextMessage, message: BaseMessage) {
        RegenerateFlow(item, this, message).run()
    }

    suspend fun refreshLastMessage(lastMessage: ReceivedTextMessage, message: BaseMessage, forceRefresh: Boolean) {
        RefreshLastMessage(this, lastMessage, message, forceRefresh).invoke(viewModelScope)
    }

    suspend fun loadMore(lastId: Int) {
        LoadMore(this, lastId).invoke(viewModelScope)
    }

    suspend fun requestCard(): Any = RequestCardImageMsg(this).run() ?: Unit

    /** The input's image button: asks the bot for a picture and shows it as a reply. */
    suspend fun handleRecordRequest(request: ConversationInputLayout.RecordRequest) {
        val card = requestCard()
        if (card is BaseMessage) uiEvents.emit(SceneState.MessageSent(card))
    }

    suspend fun unlockScene(sceneId: Int) {
        UnlockSceneAction(repository, sceneId).invoke()
    }

    /** Makes sure the bot's scene is stored before messages are read under it. */
    suspend fun initRoleSceneId() {
        ensureSceneActive()
    }

    /**
     * The player is released and the holder's references are cleared. ConversationUpdatedEvent is
     * posted only when fetchLatestMessage has produced a message.
     */
    override fun onCleared() {
        super.onCleared()
        playerHolder.player?.release()
        playerHolder.player = null
        playerHolder.mediaSession = null
        playerHolder.notification = null
        if (sceneStarted) {
            FlowBus.post(ConversationUpdatedEvent)
        }
    }
}

/**
 * Builds a player that reads media through a disk cache shared by every view model.
 */
private fun buildPlayerHolder(context: Context): PlayerHolder {
    val holder = PlayerHolder()

    val cache =
        synchronized(CacheHolder) {
            if (CacheHolder.cache == null) {
                val dir = File(context.cacheDir, "media_cache")
                CacheHolder.cache = SimpleCache(
                    dir,
                    LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
                    StandaloneDatabaseProvider(context)
                )
            }
            CacheHolder.cache!!
        }
    val httpFactory = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(true)
    val baseFactory = DefaultDataSource.Factory(context, httpFactory)
    val dataSourceFactory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(baseFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    val mediaSourceFactory = DefaultMediaSourceFactory(context)
        .setDataSourceFactory(dataSourceFactory)

    val player = ExoPlayer.Builder(context)
        .setMediaSourceFactory(mediaSourceFactory)
        .build()
    holder.player = player

    // The listener receives the holder so it can act on the same player and session references.
    player.addListener(PlaybackStateListener(holder))
    return holder
}
