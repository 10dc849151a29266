/*
 * Emits the gift list from GirlApiClient onto RobotGiftViewModel's state.
 */
package app.robot.vm

import app.api.GirlApiClient

suspend fun RobotGiftViewModel.RobotGirlGiftListCoroutine() {
    state.emit(GirlApiClient.api.getGiftList())
}
