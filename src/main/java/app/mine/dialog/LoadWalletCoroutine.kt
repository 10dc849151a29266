/*
 * Fills the purchase dialog's adapter from the server: the optional first gem goes in first, then
 * the rest of the list.
 */
package app.mine.dialog

import app.api.UserApiClient
import app.base.ui.addItem
import app.base.ui.addItems

suspend fun loadList(dialog: PurchaseDialog) {
        val result = UserApiClient.api.getProList(emptyMap())
        result.firstGem?.let { dialog.adapter.addItem(it) }
        dialog.adapter.addItems(result.list)
    }
