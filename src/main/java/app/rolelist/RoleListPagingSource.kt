/*
 * Fetches a page of the user's roles from the API, sending privacy 1 when public and 2 otherwise.
 * A response without role_list yields an empty list.
 */
package app.rolelist

import app.api.UserApiClient
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.MyRole

class RoleListPagingSource(
	val isPublic: Boolean,
	val status: Int?,
) : PagedViewModel<MyRole>() {

	override suspend fun fetchPage(page: Int, size: Int): List<MyRole> {
		val type = if (isPublic) 1 else 2
		val params = mapOf("page" to page, "size" to size, "status" to status, "privacy" to type)

		val response = UserApiClient.api.getMyBots(params)
		return response.getOrDefault("role_list", emptyList())
	}

}
