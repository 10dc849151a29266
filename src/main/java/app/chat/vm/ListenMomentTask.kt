/*
 * Races two fetches for one moment task and publishes the outcome to the view model's messages
 * flow, starting from a generating state. Cleanup always removes the task's cache entry and
 * cancels the given scope, so that scope should belong to this task alone.
 */
package app.chat.vm

import app.chat.conversation.BaseMessage
import app.moment.MomentUiState
import com.prirazo.john.bean.MomentImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.selects.select
import java.util.concurrent.CancellationException

/**
 * 监听 moment 任务
 *
 */
class ListenMomentTask(private val viewModel: ConversationViewModel, private val moments: ArrayList<BaseMessage>, private val taskId: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val cache = viewModel.sceneCache
        val stage = viewModel.messagesFlow
        stage.value = MomentUiState.Generating(moments, taskId)
        try {
            // 两个请求同时发出，取先返回的结果
            val momentList = select<List<MomentImage>> {
                scope.async {
                    fetchMoments(viewModel, taskId)
                }.onAwait { it }
                scope.async {
                    fetchMomentsAlt(viewModel, taskId = taskId)
                }.onAwait { it }
            }
            stage.value = MomentUiState.Success(momentList)

        } catch (e: CancellationException) {
            stage.value = MomentUiState.IdleState
        } catch (e: Exception) {
            // A null exception message becomes "Unknown error".
            stage.value = MomentUiState.Error(e.message ?: "Unknown error")

        } finally {
            cache.remove(taskId)
            // Cancelling here also stops the request that lost the race.
            scope.cancel()
        }
    }

    private suspend fun fetchMoments(viewModel: ConversationViewModel, taskId: Int): List<MomentImage> {
        return viewModel.localHistory.pollGenerateTask(taskId)
    }

    private suspend fun fetchMomentsAlt(viewModel: ConversationViewModel, taskId: Int): List<MomentImage> {
        return viewModel.localHistory.pollGenerateTask(taskId = taskId)
    }
}
