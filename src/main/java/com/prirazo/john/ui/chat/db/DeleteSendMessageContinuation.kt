/*
 * Passes the message id to the message DAO's clearQuestion.
 */
package com.prirazo.john.ui.chat.db

/**
 * 删除发送消息
 */
suspend fun deleteSendMessage(messageId: Int) {
    ChatDatabase.getDatabase().messageDao()
        .clearQuestion(messageId)
}
