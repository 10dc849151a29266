/*
 * Writes values that a chat response returns back into the bot's cached profile, so the profile
 * card shows them without fetching the profile again.
 */
package app.chat.conversation

import com.prirazo.john.base.room.robot.RobotRepositoryImpl

class RobotCacheUpdater(private val botId: Int) {

    /** Stores the point balance a voice request returns. */
    suspend fun refreshCard(point: Int) {
        RobotRepositoryImpl.updateProfile(botId) { this.point = point }
    }
}
