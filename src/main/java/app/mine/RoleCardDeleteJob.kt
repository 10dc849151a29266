/*
 * Deletes one role card through the API, reloads the list if that card was the only loaded item,
 * then hands its id to source.addPage.
 */
package app.mine

import app.api.UserApiClient

class RoleCardDeleteJob(
    private val cardId: Int,
    private val viewModel: RoleCardFragment,
    private val source: RolePagingSource
) {

    suspend fun run() {
        val adapter = viewModel.adapter
        UserApiClient.api.deleteUserCard(mapOf("card_list" to cardId.toString()))
        // Deleting the last visible card: reload the list
        if (adapter.snapshot().items.size == 1) {
            adapter.refresh()
        }
        source.removeItem(cardId)
    }
}
