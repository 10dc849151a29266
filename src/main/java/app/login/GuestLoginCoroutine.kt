/*
 * Logs in as a visitor with blank credentials on IO, hands the token to the view model, then runs
 * the callback on the main thread.
 */
package app.login

import app.api.UserApiClient
import app.login.callbacks.EnableButtonAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun guestLogin(coroutineScope: CoroutineScope, viewModel: AuthenticationViewModel, onSuccess: EnableButtonAction) {
    coroutineScope.launch {
        withContext(Dispatchers.IO) {
            val params = AuthenticationViewModel.loginParams("", "", "visitor")
            val map = UserApiClient.api.login(params)
            // A missing token key yields an empty string.
            viewModel.onResponse(map.getOrDefault("token", "").toString())
            withContext(Dispatchers.Main) {
                onSuccess.invoke()
            }
        }
    }
}
