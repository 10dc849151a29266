/*
 * Room access to Scene_Display: inserts replace a conflicting row, and isShown reads the is_show
 * flag stored for a bot.
 */
package app.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prirazo.john.ui.chat.db.SceneDisplay

@Dao
interface SceneDisplayDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSceneDisplay(sceneDisplay: SceneDisplay)

    @Query("SELECT is_show FROM Scene_Display WHERE bot_id = :botId")
    fun isShown(botId: Int): Boolean
}
