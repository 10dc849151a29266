/*
 * Page-numbered PagingSource: pages start at 1, loadPage fetches one page and the next key is the
 * following page until a page comes back empty. loadPage may hand back the list itself, a map
 * holding it under "list", or a response object whose list getter carries the items. A thrown
 * error becomes LoadResult.Error so the footer can offer a retry; a refresh starts again at page 1.
 */
package app.base.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class BasePagingSource<T : Any> : PagingSource<Int, T>() {

    abstract suspend fun loadPage(page: Int, size: Int): Any?

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        return try {
            val items = toItems(loadPage(page, params.loadSize))
            LoadResult.Page(
                data = items,
                prevKey = if (page <= 1) null else page - 1,
                nextKey = if (items.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    @Suppress("UNCHECKED_CAST")
    private fun toItems(result: Any?): List<T> {
        val list: List<*>? = when (result) {
            null -> null
            is List<*> -> result
            is Map<*, *> -> result["list"] as? List<*>
            else -> result.javaClass.methods
                .filter { it.parameterCount == 0 && List::class.java.isAssignableFrom(it.returnType) }
                .sortedBy { if (it.name == "getList") 0 else 1 }
                .firstOrNull()
                ?.invoke(result) as? List<*>
        }
        return (list?.filterNotNull() ?: emptyList()) as List<T>
    }
}
