/*
 * Fetches the smart price and sets it directly as priceState's current value.
 */
package app.createrole

import app.api.UserApiClient

class SmartCostLoadTask(private val viewModel: CreateRoleViewModel) {
    suspend fun run() {
        UserApiClient.api.getSmartPrice().apply {
            viewModel.priceState.value = this
        }
    }
}
