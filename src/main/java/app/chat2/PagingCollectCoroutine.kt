/*
 * Submits each page stream from the view model to the adapter; a newer emission cancels an
 * unfinished submission.
 */
package app.chat2

import com.prirazo.john.ui.chat.DownActivity
import kotlinx.coroutines.flow.collectLatest

class PagingCollectCoroutine(private val activity: DownActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.viewModel
        viewModel.getPagingData().collectLatest { activity.adapter.submitData(it) }
    }
}
