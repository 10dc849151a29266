/*
 * Builds the ConversationViewModel from the activity's intent extras, with bot_id defaulting to 0
 * and a missing convey_code becoming empty. The extra is then overwritten with an empty string, so
 * a later build from the same intent gets no code.
 */
package com.prirazo.john.ui.chat

import androidx.lifecycle.viewmodel.CreationExtras
import app.chat.vm.ConversationViewModel

class ConversationViewModelInitializer(private val activity: ConversationActivity) : (
    CreationExtras
) -> ConversationViewModel {
    override fun invoke(extras: CreationExtras): ConversationViewModel {
        val robotId = activity.intent.getIntExtra("bot_id", 0)
        val scenarioCode = activity.intent.getStringExtra("convey_code")
        activity.intent.putExtra("convey_code", "")
        return ConversationViewModel(robotId, scenarioCode.orEmpty())
    }
}
