/*
 * Supplies PagedViewModel with message pages by passing the page number and size to getMessagePage
 * as a request map.
 */
package app.chat.vm

import app.api.PageApiProvider
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.ChatDownLoad

class MessagePageSource : PagedViewModel<ChatDownLoad>() {
    override suspend fun fetchPage(page: Int, size: Int): Any? {
        return PageApiProvider.api.getMessagePage(
            mapOf("page" to page, "size" to size)
        )
    }
}
