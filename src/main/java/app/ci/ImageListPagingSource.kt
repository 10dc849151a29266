/*
 * Feeds pages of the image list to the paged base class: each fetchPage call sends the page
 * number, page size and the fragment's current status value to the background API.
 */
package app.ci

import android.annotation.SuppressLint
import app.api.BackgroundApi
import app.base.ui.PagedViewModel

@SuppressLint("StaticFieldLeak")
class ImageListPagingSource(private val viewModel: CiTaskFragment) : PagedViewModel() {
    /**
     * The status is read again on every call, so a changed status applies from the next fetched
     * page onward.
     */
    override suspend fun fetchPage(page: Int, size: Int): ImageListResponse? {
        return BackgroundApi.getImageList(
            mapOf(
                "page" to page,
                "size" to size,
                "status" to viewModel.statusProvider.value
            )
        )
    }
}
