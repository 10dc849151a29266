/*
 * Room access to the Scene table: insertScene replaces a conflicting row, and get reads the
 * SceneEntity stored for a bot id.
 */
package app.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prirazo.john.ui.chat.db.SceneEntity

@Dao
interface SceneDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScene(scene: SceneEntity)

    @Query("SELECT * FROM Scene WHERE bot_id = :botId")
    fun get(botId: Int): SceneEntity
}
