/*
 * Loads hot keys and emits their "list" entry to the search view model, skipping a missing one.
 */
package app.viewmodel

import app.api.BackgroundApi
import app.util.get

class HotKeysRunner(private val viewModel: SearchViewModel) : ApiRunner() {
    override suspend fun run() = get {
        (BackgroundApi.instance.getHotKeys()["list"] as List<*>?)?.let {
            viewModel.hotKeys.tryEmit(it)
        }
    }
}
