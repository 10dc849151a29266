/*
 * Supplies two callbacks for a scene screen. One is a CommonDialog setup block that asks to unlock
 * a scenario, and the other listens to paging load states and switches ContentStateUtil between
 * loading, empty, content and error views. Callers get either by calling LoadStateHandler(...)
 * with the matching arguments.
 */
package app.image

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import app.base.ui.CommonDialog
import chat.dialog.SceneDialog
import com.prirazo.john.base.util.ContentStateUtil
import com.prirazo.john.bean.Scenario
import com.soleman.boylove.R

/**
 * Builds the scene unlock alert and reacts to paging load states.
 */
object LoadStateHandler {
    fun filterDialogQuery(fragment: SceneDialog, script: Scenario): CommonDialog.() -> Unit {
        // The strings are resolved and unlockScene is bound only when the returned block is
        // applied to a dialog, not when this method is called.
        return {
            setTitle(
                fragment.getString(
                    R.string.unlock_scene_confirm, script.point
                )
            )
            setConfirmButton(fragment.getString(R.string.unlock)) {
                fragment.unlockScene(script)
            }
        }
    }

    /** LoadStateHandler(kind, dialog, scenario) as the scene dialog writes it: the unlock alert. */
    operator fun invoke(@Suppress("UNUSED_PARAMETER") kind: Int, fragment: SceneDialog, script: Scenario): CommonDialog.() -> Unit =
        filterDialogQuery(fragment, script)

    /** LoadStateHandler(stateLayout, adapter) as the list screens write it: the load-state listener. */
    operator fun invoke(contentStateUtil: ContentStateUtil, adapter: PagingDataAdapter<*, *>): (CombinedLoadStates) -> Unit =
        pagingLoadState(contentStateUtil, adapter)

    fun pagingLoadState(contentStateUtil: ContentStateUtil, adapter: PagingDataAdapter<*, *>): (CombinedLoadStates) -> Unit {
        // Only the refresh state is read; append and prepend states are ignored. Loading and Error
        // change the view only while the adapter is empty. Example: a failed refresh with 20 items
        // shown leaves the content visible.
        return { loadState ->
            val refresh = loadState.refresh
            when (refresh) {
                is LoadState.Loading -> {
                    if (adapter.itemCount == 0) {
                        contentStateUtil.showLoading()
                    }
                }
                is LoadState.NotLoading -> {
                    if (adapter.itemCount == 0) {
                        contentStateUtil.showEmpty()
                    } else {
                        contentStateUtil.showContent()
                    }
                }
                is LoadState.Error -> {
                    if (adapter.itemCount == 0) {
                        contentStateUtil.showError()
                    }
                }
            }
        }
    }
}
