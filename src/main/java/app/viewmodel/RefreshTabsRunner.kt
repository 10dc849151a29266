/*
 * Fetches tabs with empty parameters and emits the response to the view model's errorFlow.
 */
package app.viewmodel

import app.api.BackgroundApi
import app.util.get

class RefreshTabsRunner(private val viewModel: HomeViewModel) : ApiRunner() {
    override suspend fun run() = get {
        viewModel.errorFlow.emit(
            BackgroundApi.instance.getTabs(emptyMap())
        )
    }
}
