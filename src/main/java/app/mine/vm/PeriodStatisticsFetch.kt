/*
 * Requests period statistics with no parameters and stores the result in the view model's
 * statistics value.
 */
package app.mine.vm

import app.api.UserApiClient

class PeriodStatisticsFetch(private val viewModel: PeriodHistoryViewModel) {
    suspend fun fetch() {
        val statistics = UserApiClient.api.getPeriodStatistics(emptyMap())
        viewModel.statistics.value = statistics
    }
}
