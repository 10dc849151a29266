/*
 * Feeds pages of the image list to the paged base class: each fetchPage call sends the page
 * number, page size and the fragment's current status value to the background API.
 */
package app.ci

import android.annotation.SuppressLint
import app.api.BackgroundApi
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.CreateImageTask

@SuppressLint("StaticFieldLeak")
class ImageListPagingSource(private val viewModel: CiTaskFragment) : PagedViewModel<CreateImageTask>() {
    /**
     * The status is read again on every call, so a changed status applies from the next fetched
     * page onward.
     */
    override suspend fun fetchPage(page: Int, size: Int): List<CreateImageTask> {
        return BackgroundApi.getImageList(
            mapOf(
                "page" to page,
                "size" to size,
                "status" to viewModel.statusProvider
            )
        )
    }
}
