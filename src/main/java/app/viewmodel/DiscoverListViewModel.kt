/*
 * Loads pages of role items for a paged list and reshapes each page by a two-state tab that flips
 * after every fetch. On tab 'A' it requests extra items, moves a random few into one item's
 * subRoles and marks that item. On tab 'B' it marks one item at an index that alternates between
 * pages.
 */
package app.viewmodel

import app.api.BackgroundApi
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.RoleListData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.random.Random

class DiscoverListViewModel : PagedViewModel<RoleListData>() {

    /**
     * Sent as r_id with every page request and may be null.
     */
    var rId: Int? = null
    /**
     * Holds the current tab, 'A' or 'B'. fetchPage reads it at the start and toggleTab flips it
     * after each fetch, so consecutive pages alternate.
     */
    val tab = MutableStateFlow('A')
    /**
     * Holds the index the previous 'B' page marked. Because it starts at 2, the first 'B' page
     * marks index 3, the next marks index 2, and so on.
     */
    var lastCount = 2

    override suspend fun fetchPage(page: Int, size: Int): List<RoleListData> {
        val isA = tab.value == 'A'
        // An 'A' page asks for three extra items, so size 20 becomes 23, to make up for the ones
        // moved into subRoles.
        val adjustedSize = if (isA) size + 3 else size
        val params = mapOf("r_id" to rId, "page" to page, "size" to adjustedSize, "condition" to 0)

        val result = BackgroundApi.instance.fetchList(params)
        @Suppress("UNCHECKED_CAST")
        val raw = result.getOrDefault("list", emptyList<RoleListData>()) as List<RoleListData>

        // An empty page still flips the tab, so the next call uses the other mode.
        if (raw.isEmpty()) {
            toggleTab()
            return emptyList()
        }

        // Tab 'A' gathers a few random items into the item at index 2; tab 'B' alternates the marked index
        val list = if (tab.value == 'A') {
            val arr = raw.toMutableList()
            val selected = arrayListOf<RoleListData>()
            var picks = 3
            // A short page picks a third of its items, at least one: 7 items give 2 picks and 2
            // items give 1.
            if (arr.size < 10) picks = maxOf(1, arr.size / 3)
            repeat(picks) {
                if (arr.isNotEmpty()) {
                    val pick = Random.nextInt(arr.size)
                    selected.add(arr[pick])
                    arr.removeAt(pick)
                }
            }
            val injectIndex = 2
            // Index 2 is looked up in arr, the page after the picks were removed, so the row that
            // holds them is never one of them. Nothing is marked when fewer than three items remain.
            arr.getOrNull(injectIndex)?.let {
                it.position = -1000
                it.subRoles.clear()
                it.subRoles.addAll(selected)
            }
            arr
        } else {
            val arr = raw.toMutableList()
            val injectIndex = if (lastCount == 2) 3 else 2
            lastCount = injectIndex
            raw.getOrNull(injectIndex)?.let {
                it.position = -1001
                it.subRoles.clear()
            }
            arr
        }

        // The tab flips only after the page is shaped, because both branches rely on the tab read
        // at the start.
        toggleTab()
        return list
    }

    fun toggleTab() {
        tab.value = if (tab.value == 'A') 'B' else 'A'
    }
}
