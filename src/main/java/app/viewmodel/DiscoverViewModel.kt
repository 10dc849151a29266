/*
 * Fetches trending search keys in the view model scope, prefixes each key with '#', and publishes
 * the list on hotKeys. A response without a list publishes nothing. The fetch runs inside
 * CoroutineLauncher.runSafely.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.api.BackgroundApi
import app.base.ui.BaseViewModel
import app.util.CoroutineLauncher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DiscoverViewModel : BaseViewModel() {
    val hotKeys = MutableSharedFlow<List<String>>(replay = 1)

    fun getHotKeys() {
        viewModelScope.launch {
            CoroutineLauncher.runSafely {
                val result = BackgroundApi.instance.fetchHotKeys()
                @Suppress("UNCHECKED_CAST")
                val list = result["list"] as List<String>?
                if (list != null) {
                    // For example, music becomes #music.
                    val keys = list.map { "#$it" }
                    hotKeys.tryEmit(keys)
                } else null
            }
        }
    }
}
