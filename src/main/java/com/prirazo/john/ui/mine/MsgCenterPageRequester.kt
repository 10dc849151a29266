/*
 * Loads message-center pages by sending page and size to the message list call. It returns the
 * "list" entry of the reply, or an empty list when that key is absent. It holds the activity,
 * hence the StaticFieldLeak suppression.
 */
package com.prirazo.john.ui.mine

import android.annotation.SuppressLint
import app.api.UserApiClient
import app.base.ui.PagedViewModel
import com.prirazo.john.bean.MsgCenter

@SuppressLint("StaticFieldLeak")
class MsgCenterPageRequester(private val activity: MsgCenterActivity) : PagedViewModel<MsgCenter>() {

    override suspend fun fetchPage(page: Int, size: Int): List<MsgCenter> {
        val data = UserApiClient.api.getMessageList(mapOf("page" to page, "size" to size))
        return data.getOrDefault("list", emptyList())
    }
}
