/*
 * Loads pages of the user's card details from the API, with type fixed at 0, reading the role id
 * from the fragment on every fetch so each page uses the role id current at that moment.
 */
package app.mine

import android.annotation.SuppressLint
import app.api.UserApiClient
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.MyCard

@SuppressLint("StaticFieldLeak")
class RolePagingSource(
    private val viewModel: RoleCardFragment
) : PagedViewModel<MyCard>() {
    override suspend fun fetchPage(page: Int, pageSize: Int): Any? {
        val roleId = viewModel.roleId
        return UserApiClient.api.getMyCardDetail(
            mapOf(
                "page" to page,
                "size" to pageSize,
                "role_id" to roleId,
                "type" to 0
            )
        )
    }
}
