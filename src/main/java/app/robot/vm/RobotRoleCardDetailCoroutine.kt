/*
 * Fetches botId's role detail, stores it in roleDetail first, then emits it on detailFlow.
 */
package app.robot.vm

import app.api.BackgroundApiCompanion

suspend fun RobotDetailViewModel.RobotRoleCardDetailCoroutine() {
    val detail =
        BackgroundApiCompanion.api.getRoleDetail(
            mapOf(
                Pair("bot_id", botId),
            )
        )
    this@RobotRoleCardDetailCoroutine.roleDetail = detail
    detailFlow.emit(detail)
}
