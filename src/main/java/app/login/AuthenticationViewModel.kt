/*
 * View model of the launch screen's login form. It builds the login request body, keeps the
 * in-flight flag that stops a second tap from starting another login, stores the token that a
 * login returns, fetches the user behind it and then announces the success through loginSuccess,
 * which OpenActivity collects to route the user on.
 */
package app.login

import androidx.lifecycle.ViewModel
import app.helper.AppPrefs
import app.image.ToastUtil
import app.image.UserUtil
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class AuthenticationViewModel : ViewModel() {

    companion object {
        /**
         * Body of u/login. The guest login sends empty account and password with platform
         * "visitor"; the email login sends both with platform "email".
         */
        @JvmStatic
        fun loginParams(account: String, password: String, platform: String): Map<String, Any> =
            mapOf("platform" to platform, "email" to account, "pwd" to password)
    }

    /**
     * True from the tap that starts a login until the login coroutine completes.
     */
    var isRequesting = false

    /**
     * One buffered value, so an emission made before OpenActivity starts collecting still routes.
     */
    val loginSuccess = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * An empty token leaves the user logged out and emits nothing.
     */
    suspend fun onResponse(token: String) {
        if (token.isEmpty()) return
        AppPrefs.getKvStore().put(token, "loginer_token")
        UserUtil.syncUser()
        loginSuccess.emit(Unit)
    }

    /**
     * Called with false when a login finishes: clears the in-flight flag and hides the loading
     * dialog.
     */
    fun setLoading(loading: Boolean) {
        isRequesting = loading
        if (!loading) ToastUtil.emitNone()
    }
}
