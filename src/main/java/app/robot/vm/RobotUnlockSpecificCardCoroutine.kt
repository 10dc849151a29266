/*
 * Passes botId and the chosen cardId to UnlockCardCase.processCardUnlock.
 */
package app.robot.vm

import app.robot.UnlockCardCase

suspend fun RobotDetailViewModel.RobotUnlockSpecificCardCoroutine(cardId: Int) {
    UnlockCardCase.processCardUnlock(botId, cardId)
}
