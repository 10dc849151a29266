/*
 * Handles a message action by emitting a MessageUpdate event, then showing
 * MomentManualOverlayFragment over the hosting activity and removing the EmptyMessage marker from
 * the adapter. If no FragmentActivity lies behind the layout's context, only the event is emitted.
 */
package com.prirazo.john.ui.chat.widget

import app.ui.background.ConversationAdapter
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import app.chat.conversation.EmptyMessage
import app.chat.conversation.BaseMessage
import app.moment.MomentManualOverlayFragment
import app.scene.SceneState
import app.chat.vm.ConversationViewModel

class ConversationOverlayCoroutine(
    val viewModel: ConversationViewModel,
    val action: BaseMessage,
    val layout: ConversationActionLayout,
    val message: ConversationAdapter
) {

    suspend fun invoke() {
        viewModel.uiEvents.emit(SceneState.MessageUpdate(action))
        findFragmentActivity(layout.context)?.supportFragmentManager?.let { fm ->
            val botId = viewModel.botId
            val x = -1
            val y = -1
            // commitNow runs the transaction at once, so this call must be on the main thread, and
            // allowStateLoss lets it proceed after state is saved. It replaces any fragment in the
            // root content container, and both anchors are passed as fixed -1 values.
            fm.commitNow(allowStateLoss = true) {
                val fragment = MomentManualOverlayFragment().apply {
                    arguments = bundleOf(
                        "bot_id" to botId,
                        "anchorX" to x,
                        "anchorY" to y
                    )
                }
                replace(android.R.id.content, fragment, "MomentManualOverlay")
            }
            message.removeMessage(EmptyMessage)
        }
    }

    /**
     * Follows ContextWrapper base contexts until it reaches a FragmentActivity, and returns null
     * at an Application or Service.
     */
    fun findFragmentActivity(context: Context): FragmentActivity? {
        return when (context) {
            is FragmentActivity -> context
            is Application, is Service -> null
            is ContextWrapper -> findFragmentActivity(context.baseContext)
            else -> null
        }
    }
}
