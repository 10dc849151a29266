/*
 * Completion callback for email login: runs the callback, clears loading, then calls
 * ToastUtil.emitWith.
 */
package app.login

import app.image.ToastUtil
import app.login.callbacks.ShowLoadingAction

class EmailLoginDone(
    private val onSuccess: ShowLoadingAction,
    private val viewModel: AuthenticationViewModel,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        onSuccess.invoke()
        viewModel.setLoading(false)
        ToastUtil.emitWith()
    }
}
