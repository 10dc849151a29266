/*
 * Loads one page of gem history for a fixed filter. It records the page number on the view model
 * and sends the filter fields as request parameters.
 */
package app.mine.vm

import app.api.UserApiClient
import app.base.ui.BasePagingSource
import com.prirazo.john.bean.GemHis

class GemHisPagingSource(
    private val viewModel: GemHisViewModel,
    private val filter: GemHisViewModel.MyRecordFilter
) : BasePagingSource<GemHis>() {

    override suspend fun loadPage(page: Int, size: Int): Any {
        viewModel.currentPage = page

        val params = hashMapOf<String, Any>(
            "page" to page,
            "size" to size,
            "year" to filter.year,
            "month" to filter.month.coerceIn(1, 12),
        ).apply {
            // 可选参数：交易类型（-1表示全部）
            if (filter.type != -1) {
                // type is sent only when it is not -1, so a request for all types carries no type
                // key.
                this["type"] = filter.type
            }
        }

        return UserApiClient.api.getUserPointRecord(params)
    }
}
