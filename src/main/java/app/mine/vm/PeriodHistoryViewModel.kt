/*
 * Loads period history from the user API, either page by page through the PagedViewModel hooks or
 * one whole year in a single request, and exposes statistics and loading flows.
 */
package app.mine.vm

import app.coroutine.launchSafety
import androidx.lifecycle.viewModelScope
import app.api.UserApiClient
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.PeriodData
import com.prirazo.john.bean.PeriodStatistics
import kotlinx.coroutines.flow.MutableStateFlow

class PeriodHistoryViewModel : PagedViewModel<PeriodData>() {
    /**
     * Paged requests always send q_type 2.
     */
    override suspend fun requestApi(page: Int, pageSize: Int): List<PeriodData> {
        return UserApiClient.api.getPeriodHistory(
            mapOf(
                "q_type" to 2,
                "page" to page,
                "size" to pageSize
            )
        ).list
    }

    val statistics = MutableStateFlow(PeriodStatistics())
    val loadingState = MutableStateFlow(true)
    val loadingFlow = loadingState

    /**
     * Asks for page 1 with size Int.MAX_VALUE so that a whole year comes back in one response.
     * needAll picks q_type 2 over 1. Any thrown error or a null list gives an empty list.
     */
    suspend fun getPeriodList(year: Int, needAll: Boolean): List<PeriodData> {
        return runCatching {
            UserApiClient.api.getPeriodHistory(
                mapOf(
                    "year" to year,
                    "q_type" to if (needAll) 2 else 1,
                    "page" to 1,
                    "size" to Int.MAX_VALUE
                )
            )
        }.getOrNull()?.list ?: run { emptyList() }
    }

    /** The paged history, as the base class builds it from requestApi. */
    @get:JvmName("pagingDataFlow")
    val pagingData get() = getPagingData()

    /** Fills statistics from the server. */
    fun loadStatistics() {
        viewModelScope.launchSafety { PeriodStatisticsFetch(this@PeriodHistoryViewModel).fetch() }
    }

    /**
     * Every record of the year, for the cycle overview; the caller orders them by how close each
     * cycle is to cycleDays.
     */
    suspend fun getPeriodOverview(year: Int, cycleDays: Int): List<PeriodData> = getPeriodList(year, true)
}
