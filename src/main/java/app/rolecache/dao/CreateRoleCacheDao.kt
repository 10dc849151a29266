/*
 * Room access to the CreateRoleCache table of role drafts: insert (or replace) a draft, read one
 * by id once or as a flow that re-emits on every table change, read a page of drafts newest
 * first, and delete one by id. CreateRoleCacheDaoImpl implements it.
 */
package app.rolecache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prirazo.john.base.room.cr.CreateRoleCache
import kotlinx.coroutines.flow.Flow

@Dao
interface CreateRoleCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCache(cache: CreateRoleCache): Long

    @Query("select * from CreateRoleCache where id=:id")
    suspend fun getById(id: Int): CreateRoleCache?

    @Query("SELECT * FROM CreateRoleCache ORDER BY create_time DESC LIMIT :limit OFFSET :offset")
    suspend fun loadPage(limit: Int, offset: Int): List<CreateRoleCache>

    @Query("delete from CreateRoleCache where id=:id")
    suspend fun deleteById(id: Int)

    @Query("select * from CreateRoleCache where id=:id")
    fun observeById(id: Int): Flow<CreateRoleCache?>
}
