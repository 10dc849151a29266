/*
 * Holds a role's background state in four single-slot shared flows. Its init block launches
 * CustomBackgroundLoader with this view model as soon as the view model is created.
 */
package app.chat.vm

import app.base.ui.BaseViewModel
import app.coroutine.launchSafety
import androidx.lifecycle.viewModelScope
import com.prirazo.john.ui.chat.models.BackgroundItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class BackgroundViewModel(val roleId: Int) : BaseViewModel() {

    /**
     * With replay = 1 and DROP_OLDEST, emit never suspends and a late collector still receives the
     * latest item. An older item that has not been read yet is discarded.
     */
    val uploadRequests = MutableSharedFlow<BackgroundItem>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val reports = MutableSharedFlow<String?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val pendingReports = MutableSharedFlow<String?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val uploadResults = MutableSharedFlow<List<BackgroundItem>>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Because of this block, merely constructing the view model starts loading, and the job is
     * tied to viewModelScope.
     */
    init {
        viewModelScope.launchSafety {
            CustomBackgroundLoader(this@BackgroundViewModel).load()
        }
    }
}
