/*
 * Performs a read, modify and write on one cached message: fetch it by id, let the caller's block
 * change it, then insert it again.
 */
package com.prirazo.john.ui.chat.db

object MessageUpdater {
    /**
     * 高级版本的更新接口
     * - [messageId] 要更新的消息ID
     * - [block] 修改原始消息内容的Lambda表达式
     *
     * 调用示例：
     * MessageUpdater.updateMessage(messageId) { message ->
     *     message.content = "newContent"
     * }
     * MessageUpdater.updateMessage(messageId) { message ->
     *     message.content = "newContent"
     * }
     */
    suspend fun updateMessage(messageId: Int, block: (CacheMessage) -> Unit) {
        // The database is resolved on each call; an id with no stored row ends the call without
        // running block or writing.
        val dao = ChatDatabase.getDatabase().messageDao()
        // 1. 根据ID查询消息
        val message = dao.getById(messageId) ?: return

        // 2. 应用修改
        block(message)

        // 3. 将更新后的消息重新插入数据库
        dao.insertCacheMessage(message)
    }
}
