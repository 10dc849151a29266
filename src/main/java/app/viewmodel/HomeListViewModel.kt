/*
 * Loads pages of role items for the home list and caches every item it receives. Pages alternate
 * between two shapes, flipping after each fetch, and page 0 or 1 always resets to 'A'. An 'A' page
 * gathers its first four items into a new group item inserted at index 1. A 'B' page marks the
 * item at index 2.
 */
package app.viewmodel

import app.api.BackgroundApi
import app.base.ui.PagedViewModel
import app.json.MoshiFactory
import com.prirazo.john.bean.RoleListData

class HomeListViewModel : PagedViewModel<RoleListData>() {

    /**
     * Sent as r_id on every request and may be null.
     */
    var rId: Int? = null
    var listMode = "A"

    override suspend fun fetchPage(page: Int, size: Int): List<RoleListData> {
        // The first page always starts in mode 'A', whatever earlier fetches left behind.
        if (page == 0 || page == 1) listMode = "A"
        // Mode 'A' asks for four extra items, so 20 becomes 24, covering the four moved into the
        // group item.
        val adjustedSize = if (listMode == "A") size + 4 else size
        val params = mapOf("r_id" to rId, "page" to page, "size" to adjustedSize, "condition" to 0)

        val result = BackgroundApi.instance.fetchList(params)
        @Suppress("UNCHECKED_CAST")
        val raw = result.getOrDefault("list", emptyList<RoleListData>()) as List<RoleListData>

        // Items are cached before the empty check and before any reshaping.
        for (item in raw) {
            item.saveToCache()
        }

        // An empty page flips the mode and returns nothing.
        if (raw.isEmpty()) {
            listMode = if (listMode == "A") "B" else "A"
            return emptyList()
        }

        if (listMode == "A") {
            val arr = raw.toMutableList()
            val selected = arrayListOf<RoleListData>()
            // Only pages of at least ten items are grouped. With 24 items, 4 are picked and 21 are
            // returned: the 20 left plus the group. With 8 items, nothing is picked and the page
            // comes back unchanged.
            val picks = if (arr.size >= 10) 4 else 0
            repeat(picks) {
                if (arr.isNotEmpty()) { selected.add(arr[0]); arr.removeAt(0) }
            }
            // Group item holding the first items of the page, placed at index 1
            val grid = RoleListData(
                cardNum = 0, giftNum = 0, collectNum = 0,
                id = -(System.currentTimeMillis().toInt()),
                name = "", personality = "",
            ).apply {
                position = -1000
                subRoles.clear()
                subRoles.addAll(selected)
            }
            val listCopy = arr.toMutableList()
            // The group item goes after the first remaining item and is left out when nothing was
            // picked.
            if (picks != 0) listCopy.add(1, grid)
            if (listCopy.size > 1) {
                val firstType = listCopy[1].position
                val firstJson = runCatching {
                    MoshiFactory.createMoshi().adapter(RoleListData::class.java).toJson(listCopy[1])
                }.getOrElse { "" }
            }
            listMode = if (listMode == "A") "B" else "A"
            return listCopy
        } else {
            val arr = raw.toMutableList()
            // The item at index 2 gets position -1001 and loses its subRoles. A page with fewer
            // than three items is returned unmarked.
            raw.getOrNull(2)?.let { item ->
                item.position = -1001
                item.subRoles.clear()
            }
            listMode = if (listMode == "A") "B" else "A"
            return arr
        }
    }
}
