/*
 * Unlocks one card. On the IO dispatcher it calls the unlock API and pushes the returned remaining
 * points to the user status on the main thread. It then marks the card unlocked in the cached
 * robot profile and posts a CardListState event. An "already buy" ApiException still marks the
 * card locally, and any other failure is rethrown to the caller.
 */
package app.robot

import app.api.BackgroundApiCompanion
import app.bus.post
import app.helper.AppPrefs
import app.image.UserUtil
import app.util.CardListState
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UnlockCardCase {

    suspend fun processCardUnlock(botId: Int, cardId: Int): Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val currentPoints = AppPrefs.getUserInfo()?.point ?: 0
                
                val params = mapOf("card_id" to cardId)
                val response = BackgroundApiCompanion.api.unlockCard(params)
                
                val data = response.data as Map<*, *>?
                if (data != null) {
                    // When "surplus" is missing, the points held before the call are used: with 50
                    // points stored and no surplus, the status is set to 50.
                    val newPoints = (data.getOrDefault("surplus", currentPoints) as Number).toInt()
                    
                    withContext(Dispatchers.Main) {
                        UserUtil.setUserStatus(newPoints)
                    }
                }
                
                // This is reached only when the unlock call returned without throwing, whether or
                // not data was present.
                markCardUnlocked(botId, cardId)
            }.onFailure { throwable: Throwable ->
                // A card that was already bought is still marked unlocked locally; the failure is kept
                if ((throwable as? ApiException)?.message?.contains("already buy") == true) {
                    markCardUnlocked(botId, cardId)
                } else {
                    throw throwable
                }
            }
        }
    }

    @JvmStatic
    fun markCardUnlocked(botId: Int, cardId: Int) {
        // The block edits the cached profile, and a cardId that is not in cardList is left
        // unchanged.
        RobotRepositoryImpl.updateProfileOnMain(botId) {
            val card = cardList.find { it.id == cardId }
            card?.isUnlock = true
        }
        CardListState(listOf(cardId)).post()
    }
}
