/*
 * View model that pages a list through BasePagingSource. A subclass fetches one page in fetchPage
 * (or returns the page's items from requestApi); getPagingData is the cached PagingData flow, and
 * currentPage is the page loaded last, so a list can scroll to the top after page 1. Items the
 * user deletes go into removedIds through removeItem, for the screen to filter out of the pages it
 * already holds without reloading.
 */
package app.base.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class PagedViewModel<T : Any> : ViewModel() {

    /**
     * 最近一次加载的页码
     */
    var currentPage = 1

    /**
     * 已删除条目的 id
     */
    val removedIds = MutableStateFlow<Set<Int>>(emptySet())

    private val pagedFlow: Flow<PagingData<T>> by lazy {
        Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 1,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
            pagingSourceFactory = {
                object : BasePagingSource<T>() {
                    override suspend fun loadPage(page: Int, size: Int): Any? {
                        currentPage = page
                        return fetchPage(page, size)
                    }
                }
            }
        ).flow.cachedIn(viewModelScope)
    }

    fun getPagingData(): Flow<PagingData<T>> = pagedFlow

    /**
     * 拉取一页数据，默认取 requestApi 的结果
     */
    open suspend fun fetchPage(page: Int, size: Int): Any? = requestApi(page, size)

    open suspend fun requestApi(page: Int, size: Int): List<Any?> = emptyList()

    fun removeItem(id: Int) {
        removedIds.value = removedIds.value + id
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
