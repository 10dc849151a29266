/*
 * Click listener that opens one of two dialogs depending on type: a gem type picker on the gem
 * history screen, or a robot dialog on the robot detail screen, which also closes that screen's
 * end drawer.
 */
package app.mine

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.base.ui.InAppNotifyActivity
import app.mine.dialog.GemTypeDialog
import app.elvara.callbacks.RobotCpDialog
import com.prirazo.john.ui.mine.GemHisActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity

class MineClickAction(
    private val activity: InAppNotifyActivity<*>,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The activity cast must match type: 0 needs a GemHisActivity and any other value needs a
        // RobotDetailActivity, or the cast throws ClassCastException.
        when (type) {
            0 -> {
                val dialog = GemTypeDialog()
                val gemActivity = activity as GemHisActivity
                dialog.arguments = bundleOf("type" to gemActivity.selectedPosition)
                dialog.onSelected = GemHistoryNameListener(gemActivity)
                dialog.show(gemActivity.supportFragmentManager)
            }

            else -> {
                val dialog = RobotCpDialog()
                val robotActivity = activity as RobotDetailActivity
                val bundle = Bundle()
                // The robot's id is the dialog's only argument.
                bundle.putInt("aksljdlasj", robotActivity.viewModel.botId)
                dialog.arguments = bundle
                dialog.show(robotActivity.supportFragmentManager, null)
                // 8388613 == Gravity.END
                robotActivity.getBinding().drawerLayout.closeDrawer(8388613)
            }
        }
    }
}
