/*
 * Pages roles from the local database with 1-based pages: page 3 with size 20 gives offset 40, and
 * any page below 1 reads page one.
 */
package app.rolelist

import app.base.ui.PagedViewModel
import com.prirazo.john.base.room.cr.CreateRoleCache
import com.prirazo.john.base.room.cr.CreateRoleDatabase

class CrPagingSource : PagedViewModel<CreateRoleCache>() {

	override suspend fun fetchPage(page: Int, size: Int): List<CreateRoleCache> {
		val offset = maxOf(1, page) - 1
		return CreateRoleDatabase.roleCacheDao()
			.loadPage(size, offset * size)
	}

}
