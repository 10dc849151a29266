/*
 * Looks up the message for a scene id through getNegativeIdMessages and, if one exists, sets its
 * content through MessageUpdater, which reloads it by id and saves it.
 */
package com.prirazo.john.ui.chat.db

/**
 * 修改 第一条消息内容
 * - [sceneMsgId]场景消息id
 * - [messageContinuation]message 内容
 *
 */
suspend fun updateFirstMessage(
    sceneMsgId: Int,
    messageContinuation: String,
) {
    val dao = ChatDatabase.getDatabase().messageDao()
    // Null means no match, and the function then returns without writing anything.
    val sceneMsg: CacheMessage? = dao.getNegativeIdMessages(sceneMsgId).firstOrNull()
    sceneMsg?.let {
        MessageUpdater.updateMessage(it.id) { message ->
            message.receive = messageContinuation
        }
    }
}
