/*
 * Click callback whose kind picks the effect: 0 shows a toast with the password-change failure
 * text when the job ended with a cause, and any other value finishes the target.
 */
package app.mine

import app.base.ui.InAppNotifyActivity
import app.image.ToastUtil
import com.prirazo.john.ui.mine.ChangePasswordActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.soleman.boylove.R

/** 内部点击处理 */
class ClickHandlerLambda(
    private val target: InAppNotifyActivity<*>,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        // The target must be the activity type its kind expects, or the cast throws.
        when (kind) {
            0 -> if (v != null) {
                val msg = (target as ChangePasswordActivity).getString(R.string.change_password_failed)
                ToastUtil.showText(msg)
            }
            else -> (target as RobotDetailActivity).finish()
        }
    }
}
