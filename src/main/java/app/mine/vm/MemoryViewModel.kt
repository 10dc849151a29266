/*
 * Pages through the memory records of one role and turns a memory's message log into chat events.
 */
package app.mine.vm

import app.api.UserApiClient
import app.base.ui.PagedViewModel
import app.chat.ChatEvent
import com.prirazo.john.bean.ChatMemory

//当前角色的所有消息列表
class MemoryViewModel(val memoryId: Int) : PagedViewModel<ChatMemory>() {
    val messages = ArrayList<ChatEvent>()

    /** The paged memory list, as the base class builds it from fetchPage. */
    @get:JvmName("pagingDataFlow")
    val pagingData get() = getPagingData()

    override suspend fun fetchPage(page: Int, size: Int): Any {
        // scenario_id is always sent as -1, whatever the page.
        return UserApiClient.api.getRoleMemory(mapOf("page" to page, "size" to size, "role_id" to memoryId, "scenario_id" to -1))
    }

    suspend fun getExclusiveMsgList(targetMemoryId: Int): List<ChatEvent> {
        val arr = UserApiClient.api.getRoleMemoryChat(mapOf("memory_id" to targetMemoryId))
        val result = ArrayList<ChatEvent>()
        // Each log entry yields a SendEvent for its trimmed question, then a ReplyEvent for its
        // trimmed reply, both tagged with the entry's id. A blank side is skipped, so one entry
        // can give zero, one or two events.
        arr.forEachIndexed { index, msgLog ->
            val temp = ArrayList<ChatEvent>()
            if (msgLog.question.trim().isNotEmpty()) {
                temp.add(ChatEvent.Send(msgLog.question.trim(), msgLog.id))
            }
            if (msgLog.reply.trim().isNotEmpty()) {
                temp.add(ChatEvent.Reply(msgLog.reply.trim(), msgLog.id))
            }
            result.addAll(temp)
        }
        return result
    }
}
