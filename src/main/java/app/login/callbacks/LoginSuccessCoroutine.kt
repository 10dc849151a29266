/*
 * Routes by login state on every loginSuccess emission; collectLatest cancels an unfinished
 * routing when a newer value arrives.
 */
package app.login.callbacks

import com.prirazo.john.ui.login.OpenActivity
import kotlinx.coroutines.flow.collectLatest

class LoginSuccessCoroutine(private val activity: OpenActivity) {
    suspend fun run() {
        activity.viewModel.loginSuccess
            .collectLatest { OpenActivity.routeByLoginState(activity) }
    }
}
