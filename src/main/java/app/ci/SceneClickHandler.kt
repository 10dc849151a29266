/*
 * Dispatches by kind across four screens. Kind 0 sets category 2 on CiActivity for an unselected
 * view, and kind 1 clears the role cache through CRPreviewActivity's view model. Kind 2 handles an
 * email-binding failure by showing a toast and printing the stack trace. Any other kind decides
 * whether RobotDetailActivity may open the scene picker. Each branch casts p1 and target to the
 * types it expects, so pairing a kind with the wrong screen or argument throws ClassCastException.
 */
package app.ci

import android.view.View
import androidx.core.os.bundleOf
import app.base.ui.InAppNotifyActivity
import app.chat2.getChatType
import app.createrole.ClearRoleCacheAction
import app.image.ToastUtil
import chat.dialog.SceneDialog
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.cr.CRPreviewActivity
import com.prirazo.john.ui.mine.BindEmailActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.soleman.boylove.R

class SceneClickHandler(private val target: InAppNotifyActivity<*>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as View
                if (!it.isSelected) {
                    val activity = target as CiActivity
                    activity.setCategory(2)
                }
                Unit
            }

            1 -> {
                val it = p1 as View
                val activity = target as CRPreviewActivity
                activity.viewModel.updateRoleCache(ClearRoleCacheAction)
                Unit
            }

            2 -> {
                // In this branch p1 is the error, not a clicked view.
                val throwable = p1 as Throwable
                ToastUtil.showText((target as BindEmailActivity).getString(R.string.bind_email_failed))
                throwable.printStackTrace()
            }

            else -> {
                val it = p1 as View
                val activity = target as RobotDetailActivity
                // The checks run in order: a bot with no scenes gets the no-scene toast and never
                // reaches the chat-type check. A chat type of 2 gets the disabled toast, and only
                // otherwise does the dialog open.
                if (activity.viewModel.scenes.isEmpty()) {
                    ToastUtil.showText(activity.getString(R.string.no_scene))
                } else if (getChatType(activity.viewModel.botId) == 2) {
                    ToastUtil.showText(activity.getString(R.string.scene_disable))
                } else {
                    val dialog = SceneDialog()
                    // The dialog gets the bot id and scene_only=true as arguments before it is
                    // shown under the "scene" tag.
                    dialog.arguments = bundleOf(
                        "bot_id" to activity.viewModel.botId, "scene_only" to true
                    )
                    dialog.show(activity.supportFragmentManager, "scene")
                }
            }
        }
    }
}
