/*
 * Turns each SceneState from the conversation view model into changes on ConversationActivity: the
 * message adapter, input bar, promo screens, scene picker and message flags. start() suspends
 * while the state flow is collected, so it must run inside a coroutine, and it handles states one
 * at a time in the order they are emitted. Branches that change the list edit adapter.messages
 * directly, send the matching adapter notification, and only then call updateMomentButton, so that
 * call sees the updated list.
 */
package app.chat2

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.chat.conversation.LoadingItem
import app.chat.sse.ChatStreamEvent
import app.helper.AppPrefs
import app.image.UserUtil
import app.mine.dialog.CardProDialog
import app.scene.SceneState
import chat.dialog.SceneDialog
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.chat.db.ChatDatabase
import com.prirazo.john.ui.chat.db.SceneDisplay
import com.prirazo.john.ui.chat.db.updateFirstMessage
import com.prirazo.john.ui.mine.SubActivity
import kotlinx.coroutines.launch

internal class MessageFlowCollector(private val activity: ConversationActivity) {

    suspend fun start() {

        activity.viewModel.sceneState.collect {
            when (it) {
                is SceneState.MessageReceived -> {
                    activity.messageAdapter.removeMessage(it.message)
                    activity.updateMomentButton()
                }

                is SceneState.MessageList -> {
                    activity.binding.loadingView.visibility = View.GONE
                    val adapter = activity.messageAdapter
                    adapter.loadMoreTriggered = false
                    // The placeholder is removed before size is read, so new messages go right
                    // after the real ones: with 10 messages plus LoadingItem, 5 new messages land
                    // at positions 10 to 14 and notify range (10, 5).
                    adapter.removeMessage(LoadingItem)
                    val size = adapter.messages.size
                    adapter.messages.addAll(size, it.messages)
                    adapter.notifyItemRangeInserted(size, it.messages.size)
                    activity.updateMomentButton()
                }

                is SceneState.MessageSent -> {
                    activity.upsertMessage(it.message)
                    activity.updateMomentButton()
                }

                is SceneState.MessagesUpdated -> {
                    activity.binding.loadingView.visibility = View.GONE
                    val adapter = activity.messageAdapter
                    // This is a full replacement, so no single item range describes the change and
                    // the whole adapter is refreshed.
                    adapter.messages.clear()
                    adapter.messages.addAll(it.messages)
                    adapter.notifyDataSetChanged()
                    activity.updateMomentButton()
                }

                is SceneState.MessageBatch -> {
                    activity.binding.loadingView.visibility = View.GONE
                    val adapter = activity.messageAdapter
                    // The batch goes to the front, which shifts existing items down by its size,
                    // and the view then scrolls to position 0.
                    adapter.messages.addAll(0, it.messages)
                    adapter.notifyItemRangeInserted(0, it.messages.size)
                    activity.binding.recyclerView.scrollToPosition(0)
                    activity.updateMomentButton()
                }

                is SceneState.MessagesAppended -> {
                    // This is the same full replacement as MessagesUpdated, but the loading view
                    // is left as it is.
                    val adapter = activity.messageAdapter
                    adapter.messages.clear()
                    adapter.messages.addAll(it.messages)
                    adapter.notifyDataSetChanged()
                    activity.updateMomentButton()
                }

                is SceneState.WrapperUpdate -> {
                    val wrapper = it.wrapper

                    if (wrapper.lastIntimacy) {
                        // The key is per bot and is stored before the dialog opens, so the pro
                        // card shows at most once per bot, and never when isAnyRoleGroup is true.
                        val key = "hasShowRolePro_${activity.viewModel.botId}"

                        if (!AppPrefs.kvStore.mmkv.decodeBool(key, false) && !UserUtil.isAnyRoleGroup()) {
                            AppPrefs.kvStore.put(true, key)
                            CardProDialog().show(activity.supportFragmentManager)
                        }
                    }

                    val inputBinding = activity.binding.inputLayout.binding
                    val count = wrapper.freeNum

                    // Counts above 99 read "99+" (150 shows "99+", 42 shows "42"), and a count of
                    // zero or below hides the badge.
                    inputBinding.freeCount.text = if (count > 99) "99+" else count.toString()
                    inputBinding.freeCount.visibility = if (count > 0) View.VISIBLE else View.GONE

                    if (!UserUtil.isAnyRoleGroup() && wrapper.freeNum <= 0) {
                        // Both flags are set before launching, so later wrappers with no free
                        // chats do not reopen SubActivity while the flag stays set.
                        if (!AppPrefs.hasShowFreeChatPro) {
                            AppPrefs.hasShowFreeChatPro = true
                            AppPrefs.kvStore.put(true, "hasShowFreeChatPro")
                            activity.startActivity(Intent(activity, SubActivity::class.java).apply {
                                putExtras(bundleOf("isDialog" to true))
                            })
                            // Zero resource ids turn off the transition animation for SubActivity.
                            activity.overridePendingTransition(0, 0)
                        }
                    }

                    wrapper.intimacyValue?.let {
                        activity.binding.intimacyText.text = it.toString()
                    }

                    wrapper.canGetImage?.let {
                        activity.binding.inputLayout.binding.requestImage.isSelected = !it
                    }
                }

                SceneState.None -> Unit

                is SceneState.StatusChanged -> {
                    // Input is disabled and the replying indicator is shown for Loading or any
                    // Receiving status; every other status turns input back on.
                    val busy = it.status == ChatStreamEvent.Loading || it.status is ChatStreamEvent.Receiving
                    activity.binding.inputLayout.setEnable(!busy)
                    activity.binding.replyingView.visibility = if (busy) View.VISIBLE else View.GONE
                }

                is SceneState.ScenesLoaded -> {
                    val allScenes = it.scenes

                    // The matched scene is the one whose id equals getSceneStatus for this bot; if
                    // no scene matches, nothing is applied and the first message stays unchanged.
                    val status = allScenes.firstOrNull { s -> s.id == getSceneStatus(activity.viewModel.botId) }

                    status?.let { scene ->
                        activity.applyScenario(scene)
                        updateFirstMessage(activity.viewModel.botId, scene.firstMessage)
                    }

                    // The picker appears only when there is a choice, it was never displayed for
                    // this bot, and getChatType is not 2.
                    if (allScenes.size > 1) {
                        val hasDisplayed = ChatDatabase.getDatabase().sceneDisplayDao().isShown(activity.viewModel.botId)

                        if (!hasDisplayed && getChatType(activity.viewModel.botId) != 2) {
                            SceneDialog().apply {
                                arguments = bundleOf("bot_id" to this@MessageFlowCollector.activity.viewModel.botId)
                            }.show(activity.supportFragmentManager, "Scene")
                            // The display time is written in a separate coroutine, so the dialog
                            // does not wait for the database write.
                            activity.lifecycleScope.launch {
                                ChatDatabase.getDatabase().sceneDisplayDao().insertSceneDisplay(SceneDisplay(botId = activity.viewModel.botId, isShow = true))
                            }
                        }
                    }
                }

                is SceneState.SceneSelected -> {
                    activity.applyScenario(it.scene)
                }

                is SceneState.MessageUpdate -> {
                    // selectedMessages is rebuilt from every selectable message, flagged or not.
                    activity.viewModel.selectedMessages.clear()

                    val list = activity.getSelectableMessages()
                    activity.viewModel.selectedMessages.addAll(list)

                    list.forEachIndexed { index, chatMessage ->
                        // 默认保留开头 4 条消息
                        chatMessage.flagged = if (it.message == null) {
                            index < 4
                        } else {
                            chatMessage == it.message
                        }
                    }
                }
            }
        }
    }
}
