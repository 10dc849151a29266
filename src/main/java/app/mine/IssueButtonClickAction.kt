/*
 * Click action that opens IssueActivity for the fragment's role, passing the id from
 * RoleCardFragment.getRoleId as the bot_id extra.
 */
package app.mine

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.ui.mine.IssueActivity

class IssueButtonClickAction(
    private val fragment: RoleCardFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val userId = fragment.roleId
        val intent = Intent(fragment.getContext(), IssueActivity::class.java)
        intent.putExtras(bundleOf("bot_id" to userId))
        fragment.startActivity(intent)
    }
}
