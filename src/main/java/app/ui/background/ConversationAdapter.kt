/*
 * Renders a conversation in a RecyclerView from the shared messages list. getItemViewType and
 * onCreateViewHolder pick a holder for each message class, and the holder's bind fills it in.
 * Holders read display styles from AppPrefs, format text through TextFormatter, and pass taps to
 * the nullable activity and its view model for resending, regenerating, editing, voice requests
 * and image opening. Attaching the load-more row starts one loadMore call, guarded by
 * loadMoreTriggered. Detaching the loading row tears down the typing-dot animations that its bind
 * started.
 */
package app.ui.background

import android.os.Build
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import coil.Coil
import coil.request.ImageRequest
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.databinding.LayoutAudioQuestionBinding
import com.prirazo.john.databinding.LayoutConversationHolderBinding
import com.prirazo.john.databinding.LayoutConversationLoadMoreBinding
import com.prirazo.john.databinding.LayoutConversationLoadingBinding
import com.prirazo.john.databinding.LayoutQuestionBinding
import com.prirazo.john.databinding.LayoutReplyBinding
import com.prirazo.john.databinding.LayoutReplyImageBinding
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.elvara.RobotPreviewActivity
import com.soleman.boylove.R
import app.chat.conversation.BaseMessage
import app.chat.conversation.ChatMessage
import app.chat.conversation.CounterItem
import app.chat.conversation.EmptyMessage
import app.chat.conversation.ReceivedTextMessage
import app.chat.conversation.TextMessage
import app.chat.conversation.UnlimitedItem
import app.chat.conversation.VoiceMessage
import app.chat.vm.ConversationViewModel
import app.chat.vm.RequestVoiceAction
import app.chat.vm.ResetOnErrorAction
import app.chat2.ViewModelLaunchAction
import app.chat2.ImageClickCoroutine
import app.chat2.ConversationInputCollapser
import app.chat2.getChatType
import app.click.ClickHelper.ClickListenerWrapper
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.text.span.TextFormatter
import app.util.RoundOutlineProvider
import app.widget.holder.TypingSpan
import app.widget.holder.WeakTextHolder
import chat.dialog.EditMessageDialog
import chat.dialog.RegenerateDialog

class ConversationAdapter(val viewModel: ConversationViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Host screen for click actions. Every handler reads it at tap time and does nothing when it
     * is null, so it can be cleared without unbinding holders.
     */
    var activity: ConversationActivity? = null
    /**
     * Backing list for every position. Any change to it must be followed by a matching notify
     * call, as removeMessage does, or the RecyclerView goes out of step.
     */
    val messages = ArrayList<BaseMessage>()

    /**
     * Set when the load-more row first attaches, so loadMore runs once per trigger. Nothing in
     * this class clears it.
     */
    var loadMoreTriggered = false

    /**
     * Linear scan that returns the position of the first message the predicate accepts, or -1 when
     * none does, including on an empty list.
     */
    fun indexOfMessage(predicate: (BaseMessage) -> Boolean): Int {
        var index = 0
        for (m in messages) {
            if (predicate(m)) return index
            index++
        }
        return -1
    }

    /**
     * Removes only the first element equal to data; a message not in the list is ignored. Removing
     * index 1 from five items leaves four, so the rows from 1 onward (4 - 1 = 3 items) are
     * re-bound and pick up their new positions.
     */
    fun removeMessage(data: BaseMessage) {
        val index = messages.indexOfFirst { it == data }
        if (index > -1) {
            messages.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, messages.size - index)
        }
    }

    /**
     * Row for a text message the user sent: formatted text in a styled bubble, plus a retry
     * button.
     */
    inner class QuestionHolder private constructor(
        val binding: LayoutQuestionBinding
    ) : MessageViewHolder(binding.root) {

        constructor(group: ViewGroup) : this(
            LayoutQuestionBinding.inflate(LayoutInflater.from(group.context), group, false)
        )

        override fun bind(message: BaseMessage) {
            val message = message as TextMessage
            // The plain text is set first and then replaced by the formatted version built from
            // the current question style.
            binding.contentText.also {
                it.text = message.message
                // The retry button shows only when the message's played flag is set.
                binding.retryButton.visibility = if (message.isPlayed) View.VISIBLE else View.GONE
                val style = AppPrefs.questionStyle
                it.setText(TextFormatter.format(message.message, style, false))
                binding.bubbleFrame.applyBubble(AppPrefs.bubbleStyle, style.backgroundColorAlpha)
            }
            // Retry drops the row before handing the same message to the activity to send again.
            binding.retryButton.setOnClickListener(ClickListenerWrapper {
                removeMessage(message)
                activity?.resendMessage(message)
            })
            binding.contentText.setOnLongClickListener(
                VoiceLongClickListener(this@ConversationAdapter, this, message)
            )
        }
    }

    /**
     * Row for a received text reply, with regenerate, edit and voice controls.
     */
    inner class ReplyHolder private constructor(
        val binding: LayoutReplyBinding
    ) : MessageViewHolder(binding.root) {

        constructor(group: ViewGroup) : this(
            LayoutReplyBinding.inflate(LayoutInflater.from(group.context), group, false)
        )

        override fun bind(message: BaseMessage) {
            val message = message as ReceivedTextMessage
            binding.also {
                // The edit and regenerate actions show only when showEdit is set on the message:
                // on the newest reply, once it is stored under the server's id.
                message.showEdit = message.id > 0 && !message.isRegenerating && messages.firstOrNull() === message
                it.actionLayout.visibility = if (message.showEdit) View.VISIBLE else View.GONE
                val bubbleLayout = it.bubbleFrame
                // The audio control shows only for a stored reply (id above 0) that is not being
                // regenerated and whose message contains a match for QUOTE_PATTERN.
                val reload = message.id > 0 && !message.isRegenerating && ReceivedTextMessage.QUOTE_PATTERN.containsMatchIn(
                    message.message
                )
                it.audioLayout.visibility = if (reload) View.VISIBLE else View.GONE
                it.regenerateButton.setOnClickListener(ClickListenerWrapper {
                    val activity = activity ?: return@ClickListenerWrapper
                    // The sent message this reply answers
                    val targetMessage = messages.firstOrNull { m -> m.id == message.id && m.isSent } ?: message
                    // When remindRegenerate is off, a confirmation dialog carrying the view
                    // model's stage as "point" is shown first. Otherwise the regenerate request is
                    // launched right away.
                    if (!AppPrefs.remindRegenerate) {
                        val dialog = RegenerateDialog().also { d ->
                            d.arguments = bundleOf("point" to activity.viewModel.point)
                        }
                        dialog.onConfirm = ViewModelLaunchAction(
                            activity,
                            message,
                            targetMessage
                        )
                        dialog.show(activity.supportFragmentManager)
                    } else {
                        val activityViewModel = activity.viewModel
                        activityViewModel.viewModelScope.launchSafety {
                            activityViewModel.regenerate(message, targetMessage)
                        }
                    }
                })
                binding.audioLayout.setMessage(message)
                val style = AppPrefs.replyStyle
                binding.contentText.setText(TextFormatter.format(message.message, style, false))
                bubbleLayout.applyBubble(AppPrefs.bubbleStyle, style.backgroundColorAlpha)
                // Editing switches the input bar into edit mode and then opens the dialog full
                // screen over android.R.id.content. The dialog is on the back stack under "Edit",
                // so Back closes it, and destroyCallback collapses the input again.
                binding.editButton.setOnClickListener(ClickListenerWrapper {
                    val activity = activity ?: return@ClickListenerWrapper
                    val b = activity.binding
                    b.inputLayout.setEditing(true)
                    val dialog = EditMessageDialog().also { d ->
                        d.arguments = bundleOf(
                            "bot_id" to activity.viewModel.userId,
                            "reply" to message
                        )
                    }
                    dialog.destroyCallback = ConversationInputCollapser(activity)
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(R.anim.dialog_slide_in_bottom, R.anim.dialog_slide_out_bottom)
                    transaction.replace(android.R.id.content, dialog, "Edit")
                    transaction.addToBackStack("Edit")
                    // commitAllowingStateLoss lets the tap open the dialog even after the activity
                    // has saved its state.
                    transaction.commitAllowingStateLoss()
                })
                // A reply that already has audio is played. Otherwise a voice request starts only
                // if this message is not already requesting one and the view model is not loading
                // another.
                binding.audioLayout.setOnClickListener(ClickListenerWrapper {
                    if (message.replyAudioUrl.isNotEmpty()) {
                        activity?.playAudioMessage(message)
                    } else {
                        val activity = activity
                        if (activity != null && !message.isRequestingVoice) {
                            val activityViewModel = activity.viewModel
                            // Once the voice arrives it is played right away.
                            val callback: (ReceivedTextMessage) -> Unit = { activity.playAudioMessage(it) }
                            if (!activityViewModel.loadingFlag) {
                                val job = activityViewModel.viewModelScope.launchSafety {
                                    RequestVoiceAction(activityViewModel, message, callback).run()
                                }
                                // A failed request is reset through ResetOnErrorAction.
                                job.addCancelHandler(ResetOnErrorAction(message, activityViewModel))
                            }
                        }
                    }
                })
            }
            binding.bubbleFrame.setOnLongClickListener(
                ImageLongClickListener(this@ConversationAdapter, this, message)
            )
        }
    }

    /**
     * Row that places an action layout on the side of EmptyMessage.cachedBase and binds it to that
     * message.
     */
    inner class ActionHolder private constructor(
        val binding: LayoutConversationHolderBinding
    ) : MessageViewHolder(binding.root) {

        constructor(group: ViewGroup) : this(
            LayoutConversationHolderBinding.inflate(LayoutInflater.from(group.context), group, false)
        )

        override fun bind(message: BaseMessage) {
            val message = message as EmptyMessage
            binding.actionLayout.also {
                val lp = it.layoutParams as FrameLayout.LayoutParams
                val base = EmptyMessage.cachedBase
                // Gravity is END only when the cached message was sent. A null cache, or one that
                // was not sent, gives START.
                lp.gravity = if (base?.isSent == true) {
                    Gravity.END
                } else {
                    Gravity.START
                }
                // Assigning layoutParams back is what makes the changed gravity take effect.
                it.layoutParams = lp
                // With no cached message, the gravity is still reset but the action layout keeps
                // whatever it was last bound to.
                val target = EmptyMessage.cachedBase ?: return
                it.bindMessage(viewModel, this@ConversationAdapter, target)
            }
        }
    }

    /**
     * Has no bind logic of its own; its only effect comes from onViewAttachedToWindow.
     */
    class LoadMoreHolder(view: View) : MessageViewHolder(view)

    /**
     * Row shown while a reply is pending: a loading view, or an animated typing text, depending on
     * the chat type.
     */
    inner class LoadingHolder private constructor(
        val binding: LayoutConversationLoadingBinding
    ) : MessageViewHolder(binding.root) {

        constructor(group: ViewGroup) : this(
            LayoutConversationLoadingBinding.inflate(LayoutInflater.from(group.context), group, false)
        )

        /**
         * Handle to the spans started by the last bind, kept so onViewDetachedFromWindow can stop
         * them. It is null once that cleanup has run.
         */
        var typingAnimation: WeakTextHolder? = null

        override fun bind(message: BaseMessage) {
            val style = AppPrefs.replyStyle
            binding.also {
                val frame = it.bubbleFrame
                val textView = it.typing
                frame.applyBubble(AppPrefs.bubbleStyle, style.backgroundColorAlpha)
                val type = getChatType(viewModel.userId)
                // Chat type 2 shows the typing text and hides the loading view; every other type
                // does the reverse.
                it.loading.visibility = if (type != 2) View.VISIBLE else View.GONE
                textView.visibility = if (type == 2) View.VISIBLE else View.GONE
                // Converts the style's font size to pixels with rounding. For example, fontSize 16
                // at density 2 gives 16 * 2 + 0.5 = 32.5 px.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.fontSize * Resources.getSystem().displayMetrics.density + 0.5f)
                textView.setTextColor(style.otherColor)
                // Starts from the text already in the view, so a recycled holder reuses its last
                // text.
                var text: CharSequence = textView.text ?: ""
                // A trailing single ellipsis character is removed, so it can be replaced by three
                // separate dots.
                if (text.isNotEmpty() && "\u2026" == text.subSequence(text.length - 1, text.length).toString()) {
                    text = text.subSequence(0, text.length - 1)
                }
                // Adds "..." unless the text already ends with three dots. "Typing…" becomes
                // "Typing" and then "Typing...", and a rebind of "Typing..." adds nothing. After
                // this step the last three characters are always dots.
                if (text.length < 3 || "..." != text.subSequence(text.length - 3, text.length).toString()) {
                    text = SpannableStringBuilder(text).append("...")
                }
                // One animated span per trailing dot
                val start = text.length - 3
                val end = text.length
                val spannable = SpannableStringBuilder(text)
                val count = end - start
                // count is always 3 here, so integer division gives 1500 / 9 = 166 ms per span.
                val duration = 1500 / (count * 3)
                val typingSpans = arrayOfNulls<TypingSpan>(count)
                // Each dot gets its own TypingSpan, with its index 0 to 2 and the shared duration,
                // covering exactly that one character.
                for (i in start until end) {
                    val index = i - start
                    typingSpans[index] = TypingSpan(textView, index, duration).also { spans ->
                        spannable.setSpan(spans, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                textView.text = spannable
                // Keeps the spans and the text view together so detaching can cancel the animators
                // and strip the spans.
                typingAnimation = WeakTextHolder(typingSpans, textView)
            }
        }
    }

    /**
     * Row for a voice message the user sent: duration, optional transcript, playback state and
     * retry.
     */
    inner class AudioQuestionHolder private constructor(
        val binding: LayoutAudioQuestionBinding
    ) : MessageViewHolder(binding.root) {

        constructor(group: ViewGroup) : this(
            LayoutAudioQuestionBinding.inflate(LayoutInflater.from(group.context), group, false)
        )

        override fun bind(message: BaseMessage) {
            val audioMessage = message as VoiceMessage
            val style = AppPrefs.questionStyle
            binding.also {
                // Shows the duration followed by a double quote mark.
                it.duration.setText("${audioMessage.duration}\"")
                it.retry.visibility = if (audioMessage.isPlayed) View.VISIBLE else View.GONE
                it.audioLayout.setOnClickListener(ClickListenerWrapper {
                    // Playback is handed to the activity only when there is an audio URL or
                    // non-empty reply text.
                    if (audioMessage.audioUrl.isNotEmpty() || audioMessage.text.isNotEmpty()) {
                        activity?.playAudioMessage(message)
                    }
                })
                it.audioText.visibility = if (audioMessage.showText) View.VISIBLE else View.GONE
                it.audioText.setText(TextFormatter.format(message.message, AppPrefs.questionStyle, false))
                val lottieView = it.lottieView
                // Chooses the icon from the voice state's ordinal. 0 and 3 show the idle drawable,
                // 1 loads the loading animation and 2 the playing animation; any other ordinal
                // leaves the view as it was.
                when (audioMessage.voice.state.ordinal) {
                    0 -> {
                        lottieView.cancelAnimation()
                        lottieView.setImageResource(R.drawable.audio_idle)
                    }
                    1 -> {
                        lottieView.setAnimation("audio_loading.json")
                        lottieView.playAnimation()
                    }
                    2 -> {
                        lottieView.setAnimation("audio_playing.json")
                        lottieView.playAnimation()
                    }
                    3 -> {
                        lottieView.cancelAnimation()
                        lottieView.setImageResource(R.drawable.audio_idle)
                    }
                }
                it.bubbleFrame.applyBubble(AppPrefs.bubbleStyle, style.backgroundColorAlpha)
                // Like the text question, retry removes the row and then resends the same message.
                it.retry.setOnClickListener(ClickListenerWrapper {
                    removeMessage(message)
                    activity?.resendMessage(message)
                })
            }
            binding.audioLayout.setOnLongClickListener(
                FileLongClickListener(this@ConversationAdapter, this, message)
            )
        }
    }

    /**
     * Row for an image reply, with an optional blur layer, a tap action and an unlock-gems label.
     */
    inner class ImageReplyHolder private constructor(
        val binding: LayoutReplyImageBinding
    ) : MessageViewHolder(binding.root) {

        constructor(group: ViewGroup) : this(
            LayoutReplyImageBinding.inflate(LayoutInflater.from(group.context), group, false)
        )

        override fun bind(message: BaseMessage) {
            val chatMessage = message as ChatMessage
            val blurParams = binding.blurView
            val imageView = binding.image
            // The blur layer is shown and set up only when isRevoked is false; otherwise it is
            // hidden.
            if (!chatMessage.isRevoked) {
                blurParams.visibility = View.VISIBLE
                blurParams.setBlurEnabled(true)
                // Corner radius in pixels with rounding. At density 3 this is 10 * 3 + 0.5 = 30.5.
                val radius = 10 * Resources.getSystem().displayMetrics.density + 0.5f
                val parent = blurParams.parent as ViewGroup
                if (radius > 0) {
                    // Clipping to a round outline gives the blur layer rounded corners of that
                    // radius.
                    blurParams.outlineProvider = RoundOutlineProvider(radius)
                    blurParams.clipToOutline = true
                }
                // The value passed with the parent depends on the API level, using one call from
                // 31 upward and the context-based call below that.
                blurParams.setupWith(parent, if (Build.VERSION.SDK_INT >= 31) RenderEffectBlur() else RenderScriptBlur(blurParams.context)).setBlurRadius(10f)
            } else {
                blurParams.visibility = View.GONE
                blurParams.setBlurEnabled(false)
            }
            // A request built from message.message and imageView is passed to the loader obtained
            // for the view's context.
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data(message.message)
            request.target(imageView)
            request.size(800)
            request.allowHardware(false)
            imageLoader.enqueue(request.build())
            binding.image.setOnClickListener(ClickListenerWrapper {
                val activity = activity ?: return@ClickListenerWrapper
                // A flagged2 image opens RobotPreviewActivity with a CardItemInfo, built from the
                // message's text, version and extra. Other images are opened
                // through ImageClickCoroutine on the activity's lifecycle scope.
                if (chatMessage.flagged2) {
                    RobotPreviewActivity.Launcher.start(
                        activity, activity.viewModel.userId, 0,
                        listOf(
                            CardItemInfo(
                                chatMessage.text, chatMessage.version, 0,
                                true, 0, chatMessage.extra
                            )
                        )
                    )
                } else {
                    activity.lifecycleScope.launchSafety { ImageClickCoroutine(activity, chatMessage).invoke() }
                }
            })
            binding.image.setOnLongClickListener(
                BubbleLongClickListener(this@ConversationAdapter, this, message)
            )
            // The label shows extra as plain text.
            binding.unlockGems.text = chatMessage.extra.toString()
        }
    }

    override fun getItemCount(): Int = messages.size

    /**
     * The checks run in order and the first match wins. Types 6 and 7 are literals that must stay
     * in step with onCreateViewHolder, and any unmatched message falls back to TEXT_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        if (message is TextMessage) {
            return TEXT_TYPE
        } else if (message is ReceivedTextMessage) {
            return TEXT_REPLY_TYPE
        } else if (message is ChatMessage) {
            return IMAGE_TYPE
        } else if (message is CounterItem) {
            return LOAD_TYPE
        } else if (message is UnlimitedItem) {
            return LOAD_MORE_TYPE
        } else if (message is VoiceMessage) {
            return 6
        } else if (message == EmptyMessage) {
            return 7
        }
        return TEXT_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder extends MessageViewHolder, so this cast holds
        // for this adapter.
        val holder = holder as MessageViewHolder
        holder.bind(messages[position])
    }

    /**
     * Maps each view type from getItemViewType to its holder. An unknown type gets a
     * QuestionHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TEXT_TYPE -> QuestionHolder(parent)
            TEXT_REPLY_TYPE -> ReplyHolder(parent)
            IMAGE_TYPE -> ImageReplyHolder(parent)
            LOAD_TYPE -> LoadingHolder(parent)
            LOAD_MORE_TYPE -> {
                val inflater = LayoutInflater.from(parent.context)
                LoadMoreHolder(LayoutConversationLoadMoreBinding.inflate(inflater, parent, false).root)
            }
            6 -> AudioQuestionHolder(parent)
            7 -> ActionHolder(parent)
            else -> QuestionHolder(parent)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as MessageViewHolder
        super.onViewAttachedToWindow(holder)
        // Fires when the load-more row comes on screen, but only with a non-empty list and when no
        // load was triggered before.
        if (holder is LoadMoreHolder && messages.isNotEmpty() && !loadMoreTriggered) {
            // The flag is set before the activity check, so with a null activity the trigger is
            // used up without starting a load.
            loadMoreTriggered = true
            val activity = activity ?: return
            // Uses the id of the last item that is not a load-more row. If every item is an
            // UnlimitedItem, last throws NoSuchElementException.
            val firstId = messages.last { it !is UnlimitedItem }.id
            val activityViewModel = activity.viewModel
            activityViewModel.viewModelScope.launchSafety { activityViewModel.loadMore(firstId) }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as MessageViewHolder
        super.onViewDetachedFromWindow(holder)
        // Only loading rows need cleanup. This stops their dot animations once the row leaves the
        // screen.
        if (holder is LoadingHolder) {
            val typingAnimation = holder.typingAnimation
            if (typingAnimation != null) {
                // Stop every dot animation
                for (span in typingAnimation.spans) {
                    // Each animator is cancelled, its listeners are removed and it is dropped, and
                    // the span's weak view reference is cleared, so nothing keeps updating the
                    // detached view.
                    if (span != null) {
                        val animator = span.animator
                        if (animator != null) {
                            animator.cancel()
                            animator.removeAllListeners()
                            animator.removeAllUpdateListeners()
                        }
                        span.animator = null
                        span.textViewRef.clear()
                    }
                }
                // Keep the text but drop the typing spans from it
                val view = typingAnimation.textViewRef.get()
                if (view != null) {
                    val text = view.text
                    if (text is Spanned) {
                        // Rebuilds the text from its plain characters and copies back every span
                        // except TypingSpan, with the same start, end and flags. The dots stay, so
                        // the next bind finds them and does not add another "...".
                        val builder = SpannableStringBuilder(text.toString())
                        val spans = text.getSpans(0, text.length, Any::class.java)
                        for (span in spans) {
                            if (span !is TypingSpan) {
                                builder.setSpan(span, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
                            }
                        }
                        view.text = builder
                    }
                }
            }
            // Cleared even when there was no animation, so a second detach finds nothing to stop.
            holder.typingAnimation = null
        }
    }

    companion object {
        /**
         * View type codes returned by getItemViewType. Types 6 (voice question) and 7 (action row)
         * are written as literals instead.
         */
        private const val IMAGE_TYPE = 3
        private const val LOAD_MORE_TYPE = 5
        private const val LOAD_TYPE = 4
        private const val TEXT_REPLY_TYPE = 2
        private const val TEXT_TYPE = 1
    }
}
