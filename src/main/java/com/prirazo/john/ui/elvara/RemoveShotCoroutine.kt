/*
 * Deletes a card on the server, then removes it locally; a throwing request skips the local
 * removal.
 */
package com.prirazo.john.ui.elvara

import app.api.UserApiClient

class RemoveShotCoroutine(private val cardId: Int,
                            private val shotViewModel: DuetShotFragment.ShotViewModel) {

    suspend fun run() {
        UserApiClient.api.deleteMomentCard(mapOf("card_id" to cardId))
        shotViewModel.removeItem(cardId)
    }
}
