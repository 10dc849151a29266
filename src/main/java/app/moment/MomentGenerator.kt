/*
 * Runs one moment-generation round for a single role against the task API. generateMoment sends
 * the chosen messages and returns a task id. pollGenerateTask turns that id into the finished
 * images. loadRecords waits for a bus event carrying this roleId and the given timestamp, then
 * fetches that chat history. roleId is fixed per instance and is used both in the request and in
 * the event filter.
 */
package app.moment

import app.api.TaskApiClient
import app.bus.FlowBus
import app.chat.conversation.BaseMessage
import app.image.UserUtil
import app.util.IntPair
import app.util.runSafely
import com.prirazo.john.bean.ChatRec
import com.prirazo.john.bean.MomentImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeoutException

class MomentGenerator(val roleId: Int) {

    suspend fun loadRecords(timestamp: Int): List<ChatRec> {
        // Waits for the matching event before fetching the records
        FlowBus.with<IntPair>().filter { e ->
            e.first == roleId && e.second == timestamp
        }.first()
        // If runSafely gives null, the caller gets an empty list instead.
        return runSafely {
            TaskApiClient.api.getChatRecords(timestamp)
        } ?: emptyList()
    }

    suspend fun pollGenerateTask(taskId: Int): List<MomentImage> {
        // Polls every 10 seconds, at most 30 times
        repeat(30) {
            delay(10_000)
            val data = mapOf("task_id" to taskId)
            val images = TaskApiClient.api.getMomentImages(data)
            // An empty answer means the task is not done yet. The first non-empty answer ends
            // polling, so the longest wait before the loop gives up is 30 × 10 s = 300 s.
            if (images.isNotEmpty()) {
                return images
            }
        }
        throw TimeoutException("Generate Timeout")
    }

    suspend fun generateMoment(chatList: ArrayList<BaseMessage>): Int {
        val data = mapOf(
            "chat_content" to chatList.map {
                mapOf(
                    "id" to it.id,
                    "qa_type" to if (it.isSent) 1 else 2,
                )
            },
            "style" to 0,
            "num" to 2,
            "role_id" to roleId,
        )
        val result = TaskApiClient.api.generateMoment(data)
        // The remaining quota in the response is passed to the user status before the task id is
        // returned.
        UserUtil.setUserStatus(result.surplus)
        return result.taskId
    }
}
