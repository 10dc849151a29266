/*
 * Applies a new content level chosen by the user. The stored user data is updated at once. A
 * coroutine then syncs the change, starts a tab refresh, posts NsfwChangedEvent on the main thread
 * and emits the level on nsfwState.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.bus.FlowBus
import app.bus.post
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.UserUtil
import app.util.CoroutineLauncher
import app.util.NsfwChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow

class HomeViewModel : BaseViewModel() {

    /**
     * Each of these flows keeps one buffered value and drops the oldest on overflow. So emit never
     * suspends, and a slow collector sees only the latest value.
     */
    val loadingState = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val errorFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val nsfwState = MutableSharedFlow<Int>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val boolEvent = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val statusBarEvent = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val consumeEvent = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val topTabSelect = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * This flow has no buffer, so an emit here suspends until every current subscriber has taken
     * the value.
     */
    internal val refreshTabsEvent = MutableSharedFlow<Any>()

    /** The home tab list, as loaded by getTabs through GetTabsRunner. */
    val tabs get() = loadingState

    /** Page the home pager should show. */
    val pagerPosition = MutableSharedFlow<Int>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun getTabs() {
        viewModelScope.launchSafety { GetTabsRunner(this@HomeViewModel).run() }
    }

    fun changeNsfw(level: Int) {
        // The local copy is updated before any coroutine starts, so reads right after this call
        // see adNormalNum set to the new level. When no user is stored, null is passed on.
        val user = AppPrefs.userInfo
        UserUtil.setUserData(user?.copy(adNormalNum = level))

        CoroutineLauncher.launch(viewModelScope) {
            // The sync comes first, and the refresh, event and emit below run only after it
            // returns.
            UserUtil.syncUserInfo { nsfw = level }
            CoroutineLauncher.runSafely {
                viewModelScope.launchSafety { RefreshTabsRunner(this@HomeViewModel).run() }
                // The bus post is switched to the main dispatcher, then execution returns to the
                // launcher's context for the nsfwState emit.
                withContext(Dispatchers.Main) {
                    FlowBus.instance.post(NsfwChangedEvent)
                }
                nsfwState.emit(level)
            }
        }
    }
}
