/*
 * Completion callback for email login: runs the callback, clears loading, then calls
 * ToastUtil.emitWith.
 */
package app.login

import app.image.ToastUtil
import app.login.callbacks.EnableSubmitAction

class EmailLoginDone(
    private val onSuccess: EnableSubmitAction,
    private val viewModel: AuthenticationViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onSuccess.invoke()
        viewModel.setLoading(false)
        ToastUtil.emitNone()
    }
}
