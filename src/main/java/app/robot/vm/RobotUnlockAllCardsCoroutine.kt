/*
 * Unlocks all of botId's cards on the IO dispatcher, updates the user status, then marks the
 * cached profile's cards unlocked.
 */
package app.robot.vm

import app.helper.AppPrefs
import app.image.UserUtil
import app.robot.buildUnlockAllPayload
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RobotDetailViewModel.RobotUnlockAllCardsCoroutine() {
    val resp = withContext(Dispatchers.IO) {
        buildUnlockAllPayload(botId)(this) as Map<String, Any?>
    }
    // A missing surplus falls back to the stored points; a non-Int value yields 0.
    UserUtil.setUserStatus(resp.getOrDefault("surplus", AppPrefs.userInfo?.point ?: 0) as? Int ?: 0)

    RobotRepositoryImpl.updateProfileOnMain(
        botId,
        RobotProfileCardUpdater
    )
}
