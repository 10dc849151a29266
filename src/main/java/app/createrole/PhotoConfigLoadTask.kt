/*
 * Fetches the bot card config, stores it on the view model, then emits it to photoConfigStateFlow when
 * non-null.
 */
package app.createrole

import app.api.UserApiClient

class PhotoConfigLoadTask(private val viewModel: CreateRoleViewModel) {
    suspend fun run() {
        UserApiClient.api.getBotCardConfig(emptyMap()).apply {
            viewModel.photoConfig = this
        }
        viewModel.photoConfig?.apply {
            viewModel.photoConfigStateFlow.emit(this)
        }
    }
}
