/*
 * Fetches tabs with empty parameters and emits the response to the view model's loadingState.
 */
package app.viewmodel

import app.api.BackgroundApi
import app.util.get

class GetTabsRunner(private val viewModel: HomeViewModel) : ApiRunner() {
    override suspend fun run() = get {
        viewModel.loadingState.emit(
            BackgroundApi.instance.getTabs(emptyMap())
        )
    }
}
