/*
 * Room DAO for the search table. It streams one owner's searches as a Flow, most recently updated
 * first. It deletes rows by owner or by search_key, and an insert that conflicts with an existing
 * row replaces that row.
 */
package app.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prirazo.john.bean.SearchBean
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchDao {

	@Query("select * from search where owner_id=:userId order by update_time DESC")
	fun getSearches(userId: Int): Flow<List<SearchBean>>

	@Query("delete from search where owner_id = :userId")
	suspend fun deleteByOwner(userId: Int)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(element: SearchBean)

	@Query("delete from search where search_key = :key")
	suspend fun deleteByKey(key: String)

}
