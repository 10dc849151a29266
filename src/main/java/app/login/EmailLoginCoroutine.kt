/*
 * Logs in by email on the IO dispatcher, stores the returned token in the view model, then runs
 * the success callback on the main thread.
 */
package app.login

import app.api.UserApiClient
import app.login.callbacks.EnableSubmitAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun emailLogin(
    coroutineScope: CoroutineScope,
    viewModel: AuthenticationViewModel,
    account: String, password: String, onSuccess: EnableSubmitAction
) {
    coroutineScope.launch {
        withContext(Dispatchers.IO) {
            val params = AuthenticationViewModel.loginParams(account, password, "email")
            val map = UserApiClient.api.login(params)
            // A response without a token key passes an empty string.
            viewModel.onResponse(map.getOrDefault("token", "").toString())
            withContext(Dispatchers.Main) {
                onSuccess.invoke()
            }
        }
    }
}
