/*
 * Handles a click on a reward task by dispatching on the task's type string. Depending on the type
 * it opens the matching dialog, launches a share or invite coroutine in the activity's lifecycle
 * scope, or opens another screen. A type not listed does nothing, because the when has no else
 * branch.
 */
package com.prirazo.john.ui.mine

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.helper.TaskCenterHelper
import app.mine.TaskRewardResetLoading
import app.mine.TaskRewardResultListener
import app.mine.TaskRewardStopLoading
import app.mine.TryInviteRunner
import app.mine.TryShareRunner
import app.mine.dialog.DailyDialog
import app.mine.dialog.PurchaseDialog
import app.mine.dialog.RateStarDialog
import app.mine.dialog.ReferralCodeDialog
import app.util.CoroutineLauncher
import com.prirazo.john.bean.MyTask
import com.prirazo.john.ui.MainActivity

class TaskRewardClickAction(private val activity: TaskRewardActivity, private val task: MyTask) :
    (View) -> Unit {

    override fun invoke(v: View) {
        when (task.type) {
            "sign_in" -> DailyDialog().apply {
                // When the daily check-in dialog is dismissed, TaskRewardResetLoading runs for
                // this activity.
                onDismissListener = TaskRewardResetLoading(this@TaskRewardClickAction.activity)
                show(this@TaskRewardClickAction.activity.supportFragmentManager, "daily_check")
            }

            "evaluation" -> RateStarDialog().apply {
                // The listener is registered under the key "rate" before the dialog shows. It is
                // bound to the activity's lifecycle, so TaskRewardResultListener gets the rating
                // result once the activity is at least started.
                val host = this@TaskRewardClickAction.activity
                host.supportFragmentManager.setFragmentResultListener("rate", host, TaskRewardResultListener(host))
                show(host.supportFragmentManager)
            }

            "share" -> CoroutineLauncher.launch(activity.lifecycleScope) { TryShareRunner(activity)() }

            "invite" -> CoroutineLauncher.launch(activity.lifecycleScope) { TryInviteRunner(activity)() }

            "enter_code" -> ReferralCodeDialog().apply {
                // Prefills the dialog with the shared invite code, or an empty string when
                // TaskCenterHelper holds no share code.
                arguments = bundleOf("code" to (TaskCenterHelper.shareCode?.inviteUserCode ?: ""))
                referralRepo = TaskRewardStopLoading(this@TaskRewardClickAction.activity)
                show(this@TaskRewardClickAction.activity.supportFragmentManager)
            }

            "ad_normal" -> PurchaseDialog().show(
                activity.supportFragmentManager,
                "gem_dialog"
            )

            "ad_chat_page" -> Intent(activity, MainActivity::class.java).apply {
                // Opens MainActivity with position 3 passed as an extra.
                putExtras(bundleOf("position" to 3))
                activity.startActivity(this)
            }

            "ad_buy_page" -> Intent(activity, MyWalletActivity::class.java).apply {
                putExtras(bundleOf())
                activity.startActivity(this)
            }
        }
    }
}
