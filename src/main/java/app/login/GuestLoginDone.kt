/*
 * Guest-login completion: runs the callback and ToastUtil.emitWith before clearing loading, unlike
 * the email variant's order.
 */
package app.login

import app.image.ToastUtil
import app.login.callbacks.EnableButtonAction

class GuestLoginDone(
    private val onSuccess: EnableButtonAction,
    private val viewModel: AuthenticationViewModel,
) :  (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onSuccess.invoke()
        ToastUtil.emitNone()
        viewModel.setLoading(false)
    }
}
