/*
 * Robot actions that run as suspend functions. The first fetches the current partner role on the
 * IO dispatcher and records it in LegacyParamsBuilder. The second collects a bot, flips its cached
 * collect flag, then posts a RobotCollectEvent.
 */
package app.robot

import app.api.GirlApiClient
import app.api.UserApiClient
import app.bus.post
import app.params.LegacyParamsBuilder
import app.util.RobotCollectEvent
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.bean.RoleListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getCurrentPartner(): RoleListData {
    return withContext(Dispatchers.IO) {
        val result = GirlApiClient.api.getCp()
        LegacyParamsBuilder.lastRole = result
        return@withContext result
    }
}

suspend fun handleRobotCollection(botId: Int): Any? {
    val params = mapOf("bot_id" to botId)
    val collectResult = UserApiClient.api.collect(params)
    // This runs only after collect returns, so if the API throws, the local flag and the event are
    // skipped.
    RobotRepositoryImpl.updateProfileOnMain(botId, ToggleProfileStatus)
    RobotCollectEvent(botId).post()
    return collectResult
}
