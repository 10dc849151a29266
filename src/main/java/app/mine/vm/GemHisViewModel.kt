/*
 * Supplies a paged gem-history list that reloads whenever the year, month or type filter changes.
 * updateFilter edits a MutableStateFlow. For each new filter value, flatMapLatest builds a fresh
 * Pager and drops the previous one. cachedIn keeps the loaded pages within viewModelScope so they
 * are shared across collectors.
 */
package app.mine.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.prirazo.john.bean.GemHis
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import java.util.Calendar

class GemHisViewModel : ViewModel() {
    /**
     * Defaults to the current year and month; Calendar.MONTH is zero-based, hence the +1. A type
     * of -1 means no type filter.
     */
    data class MyRecordFilter(
        val year: Int = Calendar.getInstance().get(Calendar.YEAR),
        val month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1,
        val type: Int = -1
    )

    private val filterState = MutableStateFlow(MyRecordFilter())

    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingFlow: Flow<PagingData<GemHis>> = filterState
        .flatMapLatest { filter ->
            Pager(
                config = PagingConfig(
                    pageSize = 10,
                    prefetchDistance = 1,
                    enablePlaceholders = false,
                    initialLoadSize = 10
                ),
                pagingSourceFactory = { GemHisPagingSource(this, filter) }
            ).flow
        }
        .cachedIn(viewModelScope)

    /**
     * The paging source writes the number of the page it last loaded here.
     */
    var currentPage = 1

    /**
     * A null argument keeps the current value. The month is clamped, so 13 becomes 12 and 0
     * becomes 1.
     */
    fun updateFilter(year: Int? = null, month: Int? = null, type: Int? = null) {
        filterState.update { current ->
            current.copy(
                year = year ?: current.year,
                month = (month ?: current.month).coerceIn(1, 12),
                type = type ?: current.type
            )
        }
    }
}
