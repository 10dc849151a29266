/*
 * One click callback whose action depends on type. Type 0 replaces RechargeEventDialog with
 * SkipOfferDialog, and any other value opens IssueActivity from RobotPreviewActivity with the bot
 * id.
 */
package app.mine.dialog

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.ui.mine.IssueActivity
import com.prirazo.john.ui.elvara.RobotPreviewActivity

class ClickHandler(private val owner: Any, private val type: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            // RechargeEventDialog: 跳过按钮
            0 -> {
                // owner must be the class that the type expects, or this cast throws
                // ClassCastException.
                val dialog = owner as RechargeEventDialog

                // 创建并显示跳过优惠对话框
                val skipOfferDialog = SkipOfferDialog()
                // It is shown on the parent manager before the dismiss, so the new dialog does not
                // belong to the one being closed.
                skipOfferDialog.show(dialog.parentFragmentManager)
                dialog.dismiss() // 关闭 RechargeEventDialog
            }

            // RobotPreviewActivity: 打开 IssueActivity
            else -> {
                val activity = owner as RobotPreviewActivity
                val botId = activity.viewModel.botId

                // 创建意图，并传递 bot_id 参数
                Intent(activity, IssueActivity::class.java).apply {
                    putExtras(bundleOf("bot_id" to botId)) // 传递 bot_id
                }.let(activity::startActivity)
            }

        }
    }
}
