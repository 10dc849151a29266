/*
 * Selects a card on the server, refreshes the cached robot profile and then opens
 * ConversationActivity for the robot.
 */
package app.elvara.callbacks

import android.content.Intent
import androidx.core.os.bundleOf
import app.api.BackgroundApiCompanion
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.elvara.RobotPreviewActivity

suspend fun RobotPreviewActivity.ProceedToChatCoroutine(botId: Int, info: CardItemInfo) {
    // The selection is skipped while isShot is set. The type is 1 when isMoment is set and 0
    // otherwise.
    if (!isShot) {
        BackgroundApiCompanion.api.selectCard(
            mapOf(
                "bot_id" to botId,
                "card_id" to info.id,
                "type" to (if (isMoment) 1 else 0)
            )
        )
    }

    // If selectCard throws, execution never reaches this point, so no refresh or navigation
    // happens.
    RobotRepositoryImpl.refreshProfile(botId)
    val startIntent = Intent(this@ProceedToChatCoroutine, ConversationActivity::class.java)
    val extras = bundleOf("bot_id" to viewModel.botId)
    startIntent.putExtras(extras)
    startActivity(startIntent)
}
