/*
 * Fetches one page of chat list entries from the user API for the paged view model, and calls
 * saveProfile on each entry before returning the page.
 */
package app.home

import app.api.UserApiClient
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.ChatListBean

class ChatListApiRequest : PagedViewModel<ChatListBean>() {
    override suspend fun fetchPage(page: Int, pageSize: Int): List<ChatListBean> {
        val chatList = UserApiClient.api.getChattingList(
            mapOf(
                "page" to page,
                "size" to pageSize,
            )
        )
        chatList.forEach { item -> item.saveProfile() }
        return chatList
    }
}
