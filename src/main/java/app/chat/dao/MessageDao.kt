/*
 * Room access to the Conversation_Message table: writes overwrite a conflicting row, single rows
 * are read, deleted or blanked by id, and per-bot bulk deletes split rows by type. Rows with
 * negative ids stay outside both bulk deletes, which match only id>=0, and are read apart by
 * getNegativeIdMessages.
 */
package app.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prirazo.john.ui.chat.db.CacheMessage

@Dao
interface MessageDao {
    /**
     * REPLACE drops an existing row with a conflicting key and writes the new one, so inserting a
     * row again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCacheMessages(list: List<CacheMessage>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCacheMessage(cacheMessage: CacheMessage)

    @Query("select * from Conversation_Message where id=:messageId")
    suspend fun getById(messageId: Int): CacheMessage?

    /**
     * Up to 10 non-empty messages of the scene that are older than the given id, newest first.
     */
    @Query("select * from Conversation_Message where bot_id=:botId and scenario_id = :sceneId and id<:messageId and (question != '' OR reply != '') order by id DESC limit 10")
    suspend fun getRecentMessages(botId: Int, sceneId: Int, messageId: Int): List<CacheMessage>

    @Query("delete from Conversation_Message where id=:messageId")
    suspend fun deleteById(messageId: Int)

    /**
     * With deleteOtherTypesByBotId this clears every non-negative-id row of the bot.
     */
    @Query("delete from Conversation_Message where bot_id=:botId and id>=0 and type=2")
    suspend fun deleteTypeTwoByBotId(botId: Int)

    @Query("delete from Conversation_Message where bot_id=:botId and id>=0 and type!=2")
    suspend fun deleteOtherTypesByBotId(botId: Int)

    @Query("select * from Conversation_Message where bot_id=:botId and id<0")
    suspend fun getNegativeIdMessages(botId: Int): List<CacheMessage>

    /**
     * Blanking only the reply leaves a row with a question that getRecentMessages still returns.
     */
    @Query("update Conversation_Message set reply='' where id=:messageId")
    suspend fun clearReply(messageId: Int)

    @Query("update Conversation_Message set question='' where id=:messageId")
    suspend fun clearQuestion(messageId: Int)

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM Conversation_Message where bot_id=:botId)")
    suspend fun hasMessages(botId: Int): Boolean
}
