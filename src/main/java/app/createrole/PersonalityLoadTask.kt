/*
 * Fetches personalities, drops those with empty names, and emits the remaining list to
 * scenarioListState.
 */
package app.createrole

import app.api.UserApiClient

class PersonalityLoadTask(private val viewModel: CreateRoleViewModel) {
    suspend fun run() {
        UserApiClient.api.getPersonalities(emptyMap()).filter {
            it.name.isNotEmpty()
        }.let {
            viewModel.itemsStateFlow.emit(it)
        }
    }
}
