/*
 * Room DAO for the Profile table, keyed by cache_id. It reads a profile as a Flow that re-emits on
 * table changes, as a blocking call or as a suspend call. Inserts replace any existing row that
 * has the same key.
 */
package app.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prirazo.john.base.room.robot.CacheProfile
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao {
    @Query("select * from Profile where cache_id=:id")
    fun observeProfile(id: String): Flow<CacheProfile?>

    @Query("select * from Profile where cache_id=:id")
    fun findProfile(id: String): CacheProfile?

    @Query("select * from Profile where cache_id=:id")
    suspend fun findProfileSuspend(id: String): CacheProfile?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfile(profile: CacheProfile)

    /**
     * Counts rows for the cache_id whose id is non-null, and returns 0 when there are none.
     */
    @Query("select count(id) from Profile where cache_id=:id")
    fun countProfiles(id: String): Int
}
