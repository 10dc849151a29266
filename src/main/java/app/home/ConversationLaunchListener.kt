/*
 * Click handler that opens ConversationActivity for the clicked role from the
 * DiscoverSubFragment's context, passing the role's id under the "bot_id" extra.
 */
package app.home

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.ui.chat.ConversationActivity

class ConversationLaunchListener(
    private val roleData: RoleListData,
    private val fragment: DiscoverSubFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val intent = Intent(fragment.context, ConversationActivity::class.java)
        intent.putExtras(bundleOf("bot_id" to roleData.id))
        fragment.startActivity(intent)
    }
}
