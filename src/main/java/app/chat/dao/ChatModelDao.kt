/*
 * Room access to the ChatModel table: inserts replace a conflicting row, and get reads the row for
 * a bot id given as a String.
 */
package app.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prirazo.john.ui.chat.db.ChatModel

@Dao
interface ChatModelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatModel(chatModel: ChatModel)

    @Query("SELECT * FROM ChatModel WHERE bot_id = :botId")
    fun get(botId: String): ChatModel
}
