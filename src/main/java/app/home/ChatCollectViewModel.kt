/*
 * Paged list of the user's collected chats; every item in a fetched page saves its profile before
 * the page is returned.
 */
package app.home

import app.api.UserApiClient
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.ChatListBean

class ChatCollectViewModel : PagedViewModel<ChatListBean>() {

    override suspend fun fetchPage(page: Int, peerSize: Int): List<ChatListBean> {
        val list = UserApiClient.api.getMyCollectList(mapOf("page" to page, "size" to peerSize))
        list.forEach { it.saveProfile() }
        return list
    }
}
