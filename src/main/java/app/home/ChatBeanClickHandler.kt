/*
 * Click listener for a chat row that passes its bean and position to the adapter's items callback,
 * and does nothing when no callback is set.
 */
package app.home

import android.view.View
import com.prirazo.john.bean.ChatListBean

class ChatBeanClickHandler(
    private val owner: ChatListAdapter,
    private val bean: ChatListBean,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.loadListener?.invoke(bean, position)
    }
}
