/*
 * Passes the message id to the message DAO's clearReply.
 */
package com.prirazo.john.ui.chat.db

/**
 * 删除接收消息
 */
suspend fun deleteReceivedMessage(messageId: Int) {
    ChatDatabase.getDatabase().messageDao()
        .clearReply(messageId)
}
