/*
 * Fetches the role's backgrounds on the IO dispatcher, marks as checked those whose isBg is 1, and
 * emits the list to uploadResults.
 */
package app.chat.vm

import app.api.ChatApiProvider
import app.util.CoroutineLauncher
import app.util.DispatcherKind

internal class CustomBackgroundLoader(
    private val viewModel: BackgroundViewModel,
) {
    suspend fun load() {
        // A null result from runOn becomes an empty list, so uploadResults always receives a list.
        viewModel.uploadResults.emit(
            CoroutineLauncher.runOn(DispatcherKind.IO) {
                ChatApiProvider.api.fetchBackgrounds(mapOf("role_id" to viewModel.roleId))
                    .onEach { item ->
                        item.isCheck = item.isBg == 1
                    }
            } ?: emptyList(),
        )
    }
}
