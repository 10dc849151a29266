/*
 * Shows a row of actions for one chat message (copy, delete, report, download, moment, transcribe)
 * and connects each button to what it does. bindMessage first sets which buttons are visible
 * through setOperateState, based on the message's runtime type. It then attaches click handlers
 * that capture that message. Each handler ends by calling sendAction, which removes the
 * EmptyMessage entry from the ConversationAdapter. A branch changes only the buttons it names, so
 * every other button keeps whatever visibility it already had.
 */
package com.prirazo.john.ui.chat.widget

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.ui.background.ConversationAdapter
import app.bus.post
import com.prirazo.john.databinding.LayoutConversationActionBinding
import com.prirazo.john.ui.mine.IssueActivity
import app.chat.conversation.BaseMessage
import app.chat.conversation.ChatMessage
import app.chat.conversation.EmptyMessage
import app.chat.conversation.ReceivedTextMessage
import app.chat.conversation.TextMessage
import app.chat.conversation.VoiceMessage
import chat.dialog.DownloadDialog
import app.image.UserUtil
import kotlinx.coroutines.launch
import app.click.click
import app.util.BubbleUnlockedEvent
import app.util.copyToClipboard
import app.chat.vm.ConversationViewModel

class ConversationActionLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the action buttons become direct children of
     * this FrameLayout.
     */
    val binding = LayoutConversationActionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Branches are tested from top to bottom, so a message that matches an earlier type never
     * reaches a later branch, and a message that matches none keeps its current visibility.
     */
    private fun setOperateState(message: BaseMessage) {
        when (message) {
            is ReceivedTextMessage -> {
                binding.copy.visibility = VISIBLE
                binding.delete.visibility = VISIBLE
                binding.report.visibility = VISIBLE
            }

            is VoiceMessage -> {
                binding.copy.let { copyButton ->
                    binding.transcribe.let { transcribeButton ->
                        binding.report.visibility = GONE
                        // A hidden voice message loses only the copy button and leaves transcribe
                        // as it was. Otherwise, non-empty text decides which of the two buttons
                        // shows, and empty text hides both.
                        when {
                            message.isHidden -> copyButton.visibility = GONE

                            message.text.isNotEmpty() -> {
                                // Once transcription has been requested in the transcribe handler,
                                // copy shows and transcribe hides; before that, only transcribe is
                                // offered.
                                if (message.isRequestingVoice) {
                                    copyButton.visibility = VISIBLE
                                    transcribeButton.visibility = GONE
                                } else {
                                    copyButton.visibility = GONE
                                    transcribeButton.visibility = VISIBLE
                                }
                            }

                            else -> {
                                copyButton.visibility = GONE
                                transcribeButton.visibility = GONE
                            }
                        }
                    }
                }
            }

            is TextMessage -> {
                binding.report.visibility = GONE
                if (message.isHidden) {
                    binding.copy.visibility = GONE
                }
            }

            is ChatMessage -> {
                binding.copy.visibility = GONE
            }
        }
    }

    fun bindMessage(viewModel: ConversationViewModel, adapter: ConversationAdapter, message: BaseMessage) {
        // This runs before setOperateState, so for a sent message that is a ReceivedTextMessage,
        // that branch makes report visible again.
        if (message.isSent) {
            binding.report.visibility = GONE
        }
        setOperateState(message)

        binding.copy.click {
            // A ReceivedTextMessage copies its message rather than text, and any other type copies
            // nothing but still calls sendAction.
            when (message) {
                is ReceivedTextMessage -> {
                    message.message.copyToClipboard()
                }

                is TextMessage -> {
                    message.text.copyToClipboard()
                }
            }
            sendAction(adapter)
        }
        binding.delete.click {
            viewModel.deleteMessage(message)
            sendAction(adapter)
        }
        binding.report.click {
            Intent(context, IssueActivity::class.java).apply {
                putExtras(bundleOf("bot_id" to viewModel.userId))
                // The view's context need not be an Activity, and starting an activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            sendAction(adapter)
        }
        binding.moment.let { momentText ->
            momentText.isVisible = !UserUtil.isFeatureEnabled() && message.id > 0
            binding.download.click {
                val download = DownloadDialog()
                download.arguments = bundleOf("bot_id" to viewModel.userId)
                // Unwrap the view's context until the hosting FragmentActivity is reached
                var base: Context? = context
                val activity: FragmentActivity? = if (base is FragmentActivity) {
                    base
                } else if (base is Application || base is Service) {
                    null
                } else {
                    var found: FragmentActivity? = null
                    while (base is ContextWrapper) {
                        base = base.baseContext
                        if (base is FragmentActivity) {
                            found = base
                            break
                        }
                    }
                    found
                }
                // When no activity is found, the handler returns before show, so sendAction is not
                // called either.
                download.show(activity?.supportFragmentManager ?: return@click, "Download")
                sendAction(adapter)
            }
            momentText.click {
                // sendAction runs inside the coroutine after the overlay is shown, not immediately
                // on click.
                viewModel.viewModelScope.launch {
                    ConversationOverlayCoroutine(viewModel, message, this@ConversationActionLayout, adapter).invoke()
                    sendAction(adapter)
                }
            }
        }
        binding.transcribe.click {
            (message as? VoiceMessage)?.isRequestingVoice = true
            post(BubbleUnlockedEvent)
            sendAction(adapter)
        }
    }

    private fun sendAction(adapter: ConversationAdapter) {
        // Every action handler ends here, so the adapter loses its EmptyMessage entry after any
        // action is taken.
        adapter.removeMessage(EmptyMessage)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
