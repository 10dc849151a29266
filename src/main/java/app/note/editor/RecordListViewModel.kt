/*
 * Paged view model for the note list: fetchPage loads one page from getNoteList, and Boolean
 * shared flows carry one-shot signals between the list's handlers and its screen. Each flow keeps
 * no replay and one buffered slot, so emit never suspends, and a signal sent while nothing
 * collects is dropped, not delivered later.
 */
package app.note.editor

import androidx.lifecycle.viewModelScope
import app.api.GirlApiClient
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.DocumentItem
import app.coroutine.launchSafety
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class RecordListViewModel : PagedViewModel<DocumentItem>() {
    override suspend fun fetchPage(page: Int, size: Int): Any? {
        return GirlApiClient.api.getNoteList(mapOf("page" to page, "size" to size))
    }

    /**
     * Every flow below has this setup: if a collector lags, the newest signal replaces the
     * buffered one.
     */
    val refreshFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val selectAllFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val stickyFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val deleteFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val recordsFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val actionFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val extraFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Launches the emit through launchSafety in viewModelScope so non-suspending callers such as
     * click listeners can send a signal.
     */
    fun updateStateFlow(flow: MutableSharedFlow<Boolean>, result: Boolean) {
        viewModelScope.launchSafety { flow.emit(result) }
    }
}
