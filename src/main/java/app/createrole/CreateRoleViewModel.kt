/*
 * Holds the draft of a role being created or edited, keyed by roleId, and drives a multi-step form
 * around it. The in-memory roleCache is the working copy. updateRoleCache and smartCreate change
 * it and write it to CreateRoleDatabase, and buildRoleMap turns it into the request body that
 * validateAndSave submits after its checks and uploads. On creation, four loads run in parallel,
 * one of which restores the locally saved draft on the IO dispatcher, and the saved draft is then
 * followed, so an edit saved by another screen shows here. Results reach the screen
 * through state flows and through one-shot shared flows for save and smart-create outcomes.
 */
package app.createrole

import androidx.lifecycle.viewModelScope
import app.api.TaskApiClient
import app.base.ui.BaseViewModel
import app.context.AppContext
import app.coroutine.LaunchCoroutine
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.robot.ApiException
import app.util.runWithDelay
import com.prirazo.john.base.room.cr.CreateRoleCache
import com.prirazo.john.base.room.cr.CreateRoleDatabase
import com.prirazo.john.base.room.cr.RoleScen
import com.prirazo.john.bean.CreatePhotoConfig
import com.prirazo.john.bean.Personality
import com.prirazo.john.bean.SmartCreateRole
import com.prirazo.john.bean.SmartPrice
import com.soleman.boylove.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Every fresh CreateRoleCache built here is given roleId, so each cache saved to the database
 * carries it.
 */
class CreateRoleViewModel(val roleId: Int) : BaseViewModel() {

    /**
     * Current form step, kept in 0..4 by incrementStep and decrementStep. For example, an
     * increment at 4 stays at 4 and a decrement at 0 stays at 0.
     */
    private val stepCount = MutableStateFlow(0)

    val stepCountFlow get() = stepCount

    /**
     * Built lazily, so the database observation and its onEach collector are created only on first
     * access.
     */
    private val roleCacheFlow by lazy {
        CreateRoleDatabase.roleCacheDao().observeById(roleId).onEach(CreateCacheFlowCollector(this))
    }

    /**
     * Working copy read by buildRoleMap, smartCreate and the validation checks. updateRoleCache
     * replaces it as a whole.
     */
    var roleCache = CreateRoleCache(roleId = roleId)

    /**
     * The one extra buffer slot lets tryEmit succeed from non-suspending code while a collector is
     * busy, holding one pending value.
     */
    private val _saveEventsFlow = MutableSharedFlow<Pair<Int, Boolean>>(
        extraBufferCapacity = 1
    )

    val saveEventsFlow get() = _saveEventsFlow

    var isDirty = false

    var isPending = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var photoConfig: CreatePhotoConfig

    private val _priceState = MutableStateFlow(SmartPrice())

    val priceState get() = _priceState

    private val _roleCacheState = MutableStateFlow(CreateRoleCache(roleId = roleId))

    val roleCacheStateFlow = _roleCacheState

    val validationStateFlow = MutableStateFlow(0 to 0)

    val photoConfigStateFlow = MutableStateFlow<CreatePhotoConfig>(CreatePhotoConfig())

    val photoConfigFlow = photoConfigStateFlow

    private val _itemsState = MutableStateFlow<List<Personality>>(emptyList())

    val itemsStateFlow = _itemsState

    /**
     * Converts the draft into the submit body. With hasRoleId false the id is null. nsfw becomes 1
     * or 0, privacy becomes 1 when public and 2 otherwise, and tags ["a","b"] become "a,b".
     */
    fun buildRoleMap(hasRoleId: Boolean): Map<String, Any?> {
        return mapOf(
            "id" to if (hasRoleId) roleCache.createId else null,
            "name" to roleCache.nickName,
            "avatar" to roleCache.avatar,
            "gender" to roleCache.gender,
            "nsfw" to if (roleCache.nsfw) 1 else 0,
            "privacy" to if (roleCache.isPublic) 1 else 2,
            "chat_example" to roleCache.chatExample,
            "scenario" to roleCache.scenario,
            "introduction" to roleCache.introduction,
            "description" to roleCache.description,
            "search_tag" to roleCache.searchTags.joinToString(","),
            "card_list" to roleCache.cardList,
            "first_message" to roleCache.firstMessage,
            "category" to roleCache.category,
            "scenario_list" to roleCache.scenarioList,
            "character" to roleCache.character
        )
    }


    /**
     * awaitAll waits for all four loads. Inside coroutineScope, a failure in one load cancels the
     * others.
     */
    init {
        viewModelScope.launchSafety {
            coroutineScope {
                listOf(
                    async {
                        runWithDelay { SmartCostLoadTask(this@CreateRoleViewModel).run() }
                    },
                    async {
                        withContext(Dispatchers.IO) { LoadLocalCacheAction(this@CreateRoleViewModel)(this) }
                    },
                    async {
                        runWithDelay { PersonalityLoadTask(this@CreateRoleViewModel).run() }
                    },
                    async {
                        runWithDelay(10) { PhotoConfigLoadTask(this@CreateRoleViewModel).run() }
                    }
                ).awaitAll()
            }
        }
        roleCacheFlow.launchIn(viewModelScope)
    }

    fun incrementStep() {
        stepCount.update { proposal -> (proposal + 1).coerceAtMost(4) }
    }

    fun decrementStep() {
        stepCount.update { proposal -> (proposal - 1).coerceAtLeast(0) }
    }

    /**
     * The last smart-create launch, kept so that a repeat call made while it is active does
     * nothing.
     */
    private var smartCreateJob: LaunchCoroutine<*>? = null

    fun smartCreate() {

        val job = smartCreateJob
        if (job?.isActive == true) return

        val newJob = viewModelScope.launchSafety {

            val data = mapOf(
                "name" to roleCache.nickName,
                "gender" to roleCache.gender,
                "description" to roleCache.introduction
            )

            val map = TaskApiClient.api.getSmartCreateRoles(data)

            // A missing or null role_detail ends the launch with a false result, and
            // isSmartCreateFailed is left as it was.
            val smartCreateRole = map["role_detail"] as SmartCreateRole? ?: kotlin.run {
                return@launchSafety smartCreateFlow.tryEmit(false)
            }

            roleCache.scenario = smartCreateRole.scenario
            roleCache.firstMessage = smartCreateRole.firstMsg
            roleCache.chatExample = smartCreateRole.exampleChat
            // The generated scenario and first message also become the single entry of
            // scenarioList, which validateAndSave requires to be non-empty.
            roleCache.scenarioList = listOf(
                RoleScen(
                    scenario = smartCreateRole.scenario,
                    firstMessage = smartCreateRole.firstMsg
                )
            )
            roleCache.description = smartCreateRole.description
            roleCache.gender = smartCreateRole.gender

            isSmartCreateFailed = false

            CreateRoleDatabase.roleCacheDao().insertCache(roleCache)

            smartCreateFlow.tryEmit(true)

        }

        // The cancel handler maps the cause to an outcome: an ApiException emits null, and any
        // other cause marks the attempt failed and emits false.
        newJob.addCancelHandler { cause ->
            if (cause is ApiException) {
                smartCreateFlow.tryEmit(null)
            } else {
                isSmartCreateFailed = true
                smartCreateFlow.tryEmit(false)
            }
        }

        smartCreateJob = newJob

    }

    /**
     * Set to true only by a non-API cancellation of smartCreate, and reset to false after a
     * successful generation.
     */
    var isSmartCreateFailed = false

    /**
     * Emits true on success, false on failure, and null when the cause is an ApiException.
     */
    val smartCreateFlow = MutableSharedFlow<Boolean?>(
        extraBufferCapacity = 1
    )

    // Returns (saved, failed): a missing field gives (false, false), a failed upload or request (false, true).
    suspend fun validateAndSave(): Pair<Boolean, Boolean> {

        try {

            // Checks run in this order and stop at the first missing field, so each attempt shows
            // at most one toast.
            if (roleCache.avatar.isEmpty()) {
                ToastUtil.showText(AppContext.getAppContext()
                    .getString(R.string.error_avatar_required))
                return (false to false)
            }

            if (roleCache.nickName.isBlank()) {
                ToastUtil.showText(AppContext.getAppContext()
                    .getString(R.string.error_name_required))
                return (false to false)
            }

            if (roleCache.character.isBlank()) {
                ToastUtil.showText(AppContext.getAppContext()
                    .getString(R.string.error_personality_required))
                return (false to false)
            }

            if (roleCache.introduction.isBlank()) {
                ToastUtil.showText(AppContext.getAppContext()
                    .getString(R.string.error_intro_required))
                return (false to false)
            }

            if (roleCache.searchTags.isEmpty()) {
                ToastUtil.showText(AppContext.getAppContext()
                    .getString(R.string.error_keywords_required))
                return (false to false)
            }

            if (roleCache.description.isBlank()) {
                ToastUtil.showText(AppContext.getAppContext()
                    .getString(R.string.error_des_required))
                return (false to false)
            }

            if (roleCache.scenarioList.isEmpty()) {
                ToastUtil.showText(AppContext.getAppContext()
                    .getString(R.string.error_scenario_required))
                return (false to false)
            }

            if (roleCache.cardList.isEmpty()) {
                ToastUtil.showText(AppContext.getAppContext()
                    .getString(R.string.error_cards_required))
                return (false to false)
            }

            // Returns a pair of upload results for the avatar and the selfie. Both must be true
            // before the submit step runs.
            val (avatar, selfie) = parallelUploads()

            if (!avatar || !selfie) return false to true

            // A createId of -1 or below sends a null id. Any higher value is sent as the id.
            val data = buildRoleMap(roleCache.createId > -1)

            withContext(Dispatchers.IO) {
                submitCoroutine(data as Map<String, Any>)
            }

            return true to false

        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            // Any other thrown error, including one from the submit step, is reported as (false, true).
            return false to true
        }

    }


    fun updateRoleCache(block: (CreateRoleCache) -> Any?) {
        viewModelScope.launchSafety {
            _roleCacheState.update {
                // The block is applied to roleCache, not to the flow's current value, so the new
                // state is built from the working copy: a block returning a cache gives the new
                // state, a block that edits the cache in place keeps the edited working copy.
                block(roleCache) as? CreateRoleCache ?: roleCache
            }
            val cache = roleCacheStateFlow.value
            // Copying the state value back keeps roleCache equal to what is published and saved,
            // so later buildRoleMap calls see the edit.
            roleCache = cache
            // update DB
            withContext(Dispatchers.IO) {
                CreateRoleDatabase.roleCacheDao().insertCache(cache)
            }
        }
    }
}
