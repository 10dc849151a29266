/*
 * Asks the API to set this model's role as partner, then emits the boolean result.
 */
package app.robot.vm

import app.api.GirlApiClient

suspend fun CpViewModel.bindPartner() {
    val result: Boolean = GirlApiClient.api.setCp(mapOf("role_id" to roleId))
    bindResultFlow.emit(result)
}
