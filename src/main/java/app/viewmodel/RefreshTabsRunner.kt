/*
 * Fetches tabs with empty parameters and emits the response to the view model's tabs, then to its
 * errorFlow, on which the top list reloads.
 */
package app.viewmodel

import app.api.BackgroundApi
import app.util.get

class RefreshTabsRunner(private val viewModel: HomeViewModel) : ApiRunner() {
    override suspend fun run() = get {
        val tabs = BackgroundApi.instance.getTabs(emptyMap())
        viewModel.tabs.emit(tabs)
        viewModel.errorFlow.emit(
            tabs
        )
    }
}
