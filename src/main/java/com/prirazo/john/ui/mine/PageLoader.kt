/*
 * Loads each requested page of the user's cards for the paged view model, sending page and size as
 * a map.
 */
package com.prirazo.john.ui.mine

import android.annotation.SuppressLint
import app.api.UserApiClient
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.MyCard

@SuppressLint("StaticFieldLeak")
class PageLoader : PagedViewModel<MyCard>() {
    override suspend fun fetchPage(page: Int, size: Int): List<MyCard> {
        return UserApiClient.api.getMyCards(mapOf("page" to page, "size" to size))
    }
}
