/*
 * Used as a click handler, opens MyWalletActivity from the gift activity with an empty extras
 * bundle; the clicked view is never read.
 */
package app.elvara.callbacks

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.ui.mine.MyWalletActivity
import com.prirazo.john.ui.elvara.RobotGiftActivity

class WalletOpenClickListener(
    private val activity: RobotGiftActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        Intent(activity, MyWalletActivity::class.java).apply {
            putExtras(bundleOf())
            activity.startActivity(this)
        }
    }
}
