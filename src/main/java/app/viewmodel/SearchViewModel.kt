/*
 * Pages role search results for the current keyword and records each search in a local database
 * before signalling completion.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.api.BackgroundApi
import com.prirazo.john.base.room.search.SearchDatabase
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.SearchBean
import com.prirazo.john.bean.RoleListData
import app.coroutine.launchSafety
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchViewModel : PagedViewModel<RoleListData>() {

    var keyword = ""

    /**
     * With no replay and one buffered slot that drops the oldest value, emit never suspends here.
     */
    val searchFinished = MutableSharedFlow<Boolean>(
        0, 1, BufferOverflow.DROP_OLDEST
    )

    /**
     * Uses whatever keyword was last set, and a response lacking "list" yields an empty page.
     */
    override suspend fun fetchPage(page: Int, size: Int): List<*> {
        return BackgroundApi.instance.searchRoles(
            mapOf(
                "keyword" to keyword,
                "page" to page,
                "size" to size,
            )
        ).getOrDefault("list", emptyList<Any>())
    }

    fun search(keyword: String) {
        // The keyword is stored before the coroutine starts, so later page fetches use it.
        this.keyword = keyword
        viewModelScope.launchSafety {
            SearchDatabase.dao.insert(SearchBean(keyword))
            searchFinished.emit(true)
        }
    }

    val hotKeys = MutableSharedFlow<List<*>>(replay = 1)

}
