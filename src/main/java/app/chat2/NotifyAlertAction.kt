/*
 * A one-argument callback whose behaviour is fixed at construction by kind and target. For kind 0
 * the argument must be a CommonDialog; for any other kind the argument is ignored.
 */
package app.chat2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.base.ui.CommonDialog
import app.velvelin.RemindMealDialog
import com.prirazo.john.ui.remind.NoticeActivity
import com.soleman.boylove.R

/** kind 为 0 时配置开启通知的提示框（设置按钮跳转应用详情页），否则打开用餐提醒对话框。 */
internal class NotifyAlertAction(private val target: Any, private val kind: Int) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                // Both casts throw ClassCastException if kind 0 is used with the wrong argument or
                // target type.
                val dialog = it as CommonDialog
                dialog.message = (target as NotificationPermissionRequester).rationaleText
                dialog.title = dialog.context.getString(R.string.enable_notify)
                dialog.setConfirmButton(dialog.context.getString(R.string.setting)) {
                    dialog.context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package URI sends the settings screen to this app's own details
                        // page.
                        data = Uri.fromParts("package", dialog.context.packageName, null)
                    })
                }
                dialog.setCancelButton { }
            }
            else -> RemindMealDialog().show((target as NoticeActivity).supportFragmentManager)
        }
    }
}
