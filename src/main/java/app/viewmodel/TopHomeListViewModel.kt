/*
 * Pages role lists for an optional role id with condition 0, and caches each item as it arrives.
 */
package app.viewmodel

import app.api.BackgroundApi
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.RoleListData
import app.util.get

class TopHomeListViewModel(val roleId: Int?) : PagedViewModel<RoleListData>() {
    override suspend fun fetchPage(page: Int, size: Int): List<RoleListData> {
        // A null result from get or a missing "list" entry yields an empty page.
        return get<List<RoleListData>> {
            BackgroundApi.instance.getRoleList(
                mapOf(
                    "r_id" to roleId,
                    "page" to page,
                    "size" to size,
                    "condition" to 0
                )
            ).getOrDefault("list", emptyList<RoleListData>()).apply {
                // apply keeps the list itself as the result after caching.
                forEach { it.saveToCache() }
            }
        } ?: emptyList()
    }
}
