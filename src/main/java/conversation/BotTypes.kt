/*
 * Tells which way a bot chats: typeOf gives the stored chat type of a bot (2 is the compact
 * stream, which the conversation screen sends through its compact senders).
 */
package conversation

import app.chat2.getChatType

object BotTypes {
    fun typeOf(botId: Int): Int = getChatType(botId)
}
