/*
 * Feeds a RecyclerView from a mutable list of BaseMessage items by mapping each item's runtime
 * class to a view type, then to a MessageViewHolder subclass that renders it. Question, reply and
 * user-message rows format their text with TextFormatter, using styles read from AppPrefs at bind
 * time. Tapping one of these rows toggles the item's own flagged field, with at most four items
 * flagged across the whole list. Each toggle rebinds that row through notifyItemChanged and then
 * calls selectionListener, so callers read the outcome through getSelectedCount. Callers fill
 * items directly and must send their own notify calls after changing it.
 */
package app.moment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.BaseMessage
import app.chat.conversation.ChatMessage
import app.chat.conversation.CounterItem
import app.chat.conversation.EmptyMessage
import app.chat.conversation.ReceivedTextMessage
import app.chat.conversation.TextMessage
import app.chat.conversation.UnlimitedItem
import app.chat.conversation.VoiceMessage
import app.helper.AppPrefs
import app.image.ToastUtil
import app.text.span.TextFormatter
import app.ui.background.MessageViewHolder
import app.click.ClickHelper
import com.prirazo.john.databinding.LayoutConversationHolderBinding
import com.prirazo.john.databinding.LayoutConversationLoadMoreBinding
import com.prirazo.john.databinding.LayoutConversationLoadingBinding
import com.prirazo.john.databinding.LayoutMomentQuestionBinding
import com.prirazo.john.databinding.LayoutMomentReplyBinding
import com.soleman.boylove.R

/**
 * When selectionEnabled is false, check icons are GONE and taps on the icon or the text change
 * nothing, although the click listeners are still attached.
 */
class MomentMessageAdapter(val selectionEnabled: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public backing list that holders read by adapter position; selection lives in each item's
     * flagged field, so it survives scrolling and holder recycling.
     */
    val items = ArrayList<BaseMessage>()

    // Set once the load-more footer has been attached with items present
    var loadMoreShown = false

    /**
     * Called with no arguments after every flag toggle that goes through, once notifyItemChanged
     * has been issued.
     */
    var selectionListener: (() -> Unit)? = null

    override fun getItemCount() = items.size

    /**
     * Branches are tested top to bottom, so an item matching more than one type check gets the
     * earliest view type, and anything unmatched is shown as a question. EmptyMessage is matched
     * by equality, not by an is check.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TextMessage -> VIEW_TYPE_QUESTION
            is ReceivedTextMessage -> VIEW_TYPE_REPLY
            is ChatMessage -> VIEW_TYPE_LIVE
            is CounterItem -> VIEW_TYPE_LOADING
            is UnlimitedItem -> VIEW_TYPE_LOAD_MORE
            is VoiceMessage -> VIEW_TYPE_USER_MESSAGE
            EmptyMessage -> VIEW_TYPE_ACTION
            else -> VIEW_TYPE_QUESTION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageViewHolder).bind(items[position])
    }

    /**
     * Any view type without its own branch, including VIEW_TYPE_LIVE, falls through to a
     * QuestionHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // LoadMoreHolder adds nothing to MessageViewHolder, so binding the footer uses
            // whatever the base class bind does.
            VIEW_TYPE_LOAD_MORE -> {
                val binding = LayoutConversationLoadMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoadMoreHolder(binding.root)
            }
            VIEW_TYPE_ACTION -> {
                ActionHolder(parent)
            }
            VIEW_TYPE_LOADING -> {
                LoadingHolder(parent)
            }
            VIEW_TYPE_QUESTION -> {
                QuestionHolder(parent)
            }
            VIEW_TYPE_REPLY -> {
                ReplyHolder(parent)
            }
            VIEW_TYPE_USER_MESSAGE -> {
                UserMessageHolder(parent)
            }
            else -> {
                QuestionHolder(parent)
            }
        }
    }

    /**
     * Every holder made by onCreateViewHolder is a MessageViewHolder, so the cast holds.
     * loadMoreShown flips to true only the first time the footer attaches while the list is
     * non-empty, and nothing here resets it.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder as MessageViewHolder)
        if (holder is LoadMoreHolder && items.isNotEmpty() && !loadMoreShown) {
            loadMoreShown = true
        }
    }

    class LoadMoreHolder(itemView: View) : MessageViewHolder(itemView)

    inner class ReplyHolder(val binding: LayoutMomentReplyBinding) :
        MessageViewHolder(binding.root) {
        constructor(parent: ViewGroup) :
                this(
                    LayoutMomentReplyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

        /**
         * The cast throws if the item is not a ReceivedTextMessage; getItemViewType routes only
         * those items to the reply type. Styles come from AppPrefs on every bind, so a changed
         * preference shows up on the next rebind. The bubble alpha comes from
         * replyStyle.backgroundColorAlpha.
         */
        override fun bind(message: BaseMessage) {
            message as ReceivedTextMessage
            val replyStyle = AppPrefs.replyStyle
            binding.contentText.text = TextFormatter.replaceMentions(
                message.message,
                replyStyle,
                false
            )
            binding.bubbleFrame.applyBubble(AppPrefs.bubbleStyle, replyStyle.backgroundColorAlpha)
            binding.checkIcon.apply {
                visibility = if (!selectionEnabled) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                isSelected = message.flagged
                setOnClickListener(ClickHelper.ClickListenerWrapper {
                    if (selectionEnabled) {
                        // Only new flags are capped: with four items flagged, tapping an unflagged
                        // row shows a toast and changes nothing. Tapping a flagged row skips the
                        // count and unflags it, dropping the count to three.
                        if (!message.flagged && getSelectedCount() >= 4) {
                            ToastUtil.showToast(R.string.max_select_moment)
                        } else {
                            message.flagged = !message.flagged
                            // Rebinding is what refreshes the check icon's isSelected from the new
                            // flag value; position is read at click time, not at bind time.
                            notifyItemChanged(position)
                            selectionListener?.invoke()
                        }
                    }
                })
            }
            // A tap on the text runs the same toggle as a tap on the check icon, so either target
            // selects the row.
            binding.contentText.setOnClickListener(ClickHelper.ClickListenerWrapper {
                if (selectionEnabled) {
                    if (!message.flagged && getSelectedCount() >= 4) {
                        ToastUtil.showToast(R.string.max_select_moment)
                    } else {
                        message.flagged = !message.flagged
                        notifyItemChanged(position)
                        selectionListener?.invoke()
                    }
                }
            })
        }
    }

    inner class UserMessageHolder(val binding: LayoutMomentQuestionBinding) :
        MessageViewHolder(binding.root) {
        constructor(parent: ViewGroup) :
                this(
                    LayoutMomentQuestionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

        /**
         * Renders VoiceMessage items with the question layout, the question style and that style's
         * transparency. It follows the same selection rules as the reply row, including the cap of
         * four.
         */
        override fun bind(message: BaseMessage) {
            message as VoiceMessage
            val questionStyle = AppPrefs.questionStyle
            binding.contentText.text = TextFormatter.replaceMentions(
                message.message,
                questionStyle,
                false
            )
            binding.bubbleFrame.applyBubble(AppPrefs.bubbleStyle, questionStyle.transparency)
            binding.checkIcon.apply {
                visibility = if (!selectionEnabled) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                isSelected = message.flagged
                setOnClickListener(ClickHelper.ClickListenerWrapper {
                    if (selectionEnabled) {
                        if (!message.flagged && getSelectedCount() >= 4) {
                            ToastUtil.showToast(R.string.max_select_moment)
                        } else {
                            message.flagged = !message.flagged
                            notifyItemChanged(position)
                            selectionListener?.invoke()
                        }
                    }
                })
            }
            binding.contentText.setOnClickListener(ClickHelper.ClickListenerWrapper {
                if (selectionEnabled) {
                    if (!message.flagged && getSelectedCount() >= 4) {
                        ToastUtil.showToast(R.string.max_select_moment)
                    } else {
                        message.flagged = !message.flagged
                        notifyItemChanged(position)
                        selectionListener?.invoke()
                    }
                }
            })
        }
    }

    inner class ActionHolder(val binding: LayoutConversationHolderBinding) :
        MessageViewHolder(binding.root) {
        constructor(parent: ViewGroup) :
                this(
                    LayoutConversationHolderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

        /**
         * The action row aligns to END only when EmptyMessage.cachedBase reports isSent as true; a
         * null cachedBase or a false value gives START. The existing params are cast to
         * FrameLayout.LayoutParams and assigned back, which makes the view lay itself out again.
         */
        override fun bind(message: BaseMessage) {
            message as EmptyMessage
            binding.actionLayout.apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    gravity =
                        if (EmptyMessage.cachedBase?.isSent == true) {
                            Gravity.END
                        } else {
                            Gravity.START
                        }
                }
            }
        }
    }

    /**
     * Not an inner class, because it reads no adapter state. Its bind ignores the message and only
     * styles the bubble with the reply style and alpha, so the loading bubble looks like an
     * incoming reply.
     */
    class LoadingHolder(val binding: LayoutConversationLoadingBinding) :
        MessageViewHolder(binding.root) {
        constructor(parent: ViewGroup) :
                this(
                    LayoutConversationLoadingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

        override fun bind(message: BaseMessage) {
            val replyStyle = AppPrefs.replyStyle
            binding.bubbleFrame.applyBubble(
                AppPrefs.bubbleStyle,
                replyStyle.backgroundColorAlpha
            )
        }
    }

    inner class QuestionHolder(val binding: LayoutMomentQuestionBinding) :
        MessageViewHolder(binding.root) {
        constructor(parent: ViewGroup) :
                this(
                    LayoutMomentQuestionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

        /**
         * Only question rows get a long-click handler, which receives the message, this holder and
         * the adapter. The formatted text assigned after the raw text is the value that stays.
         * Unlike the other rows, the check icon's selected state is set here before its
         * visibility.
         */
        override fun bind(message: BaseMessage) {
            message as TextMessage
            binding.contentText.text = message.message
            val style = AppPrefs.questionStyle
            binding.contentText.text = TextFormatter.replaceMentions(
                message.message,
                style,
                false
            )
            binding.bubbleFrame.applyBubble(AppPrefs.bubbleStyle, style.transparency)
            binding.contentText.setOnLongClickListener(
                MessageLongClickListener(
                    message,
                    this,
                    this@MomentMessageAdapter
                )
            )
            binding.checkIcon.apply {
                isSelected = message.flagged
                visibility = if (!selectionEnabled) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                setOnClickListener(ClickHelper.ClickListenerWrapper {
                    if (selectionEnabled) {
                        // Same cap as the other rows: a new flag is refused once four are set,
                        // while removing a flag is always allowed.
                        if (!message.flagged && getSelectedCount() >= 4) {
                            ToastUtil.showToast(R.string.max_select_moment)
                        } else {
                            message.flagged = !message.flagged
                            notifyItemChanged(position)
                            selectionListener?.invoke()
                        }
                    }
                })
            }
            // Text taps share the check icon's toggle, so the long-click handler above and this
            // click handler both sit on contentText.
            binding.contentText.setOnClickListener(ClickHelper.ClickListenerWrapper {
                if (selectionEnabled) {
                    if (!message.flagged && getSelectedCount() >= 4) {
                        ToastUtil.showToast(R.string.max_select_moment)
                    } else {
                        message.flagged = !message.flagged
                        notifyItemChanged(position)
                        selectionListener?.invoke()
                    }
                }
            })
        }
    }

    /**
     * Counts flagged items of every type in one linear scan, run on each tap that tries to add a
     * flag; an empty list gives 0.
     */
    fun getSelectedCount(): Int {
        var count = 0
        items.forEach {
            if (it.flagged) {
                count++
            }
        }
        return count
    }

    /**
     * The view-type ids are only internal keys. They must stay distinct, because RecyclerView
     * pools and reuses holders by this value.
     */
    companion object {
        private const val VIEW_TYPE_QUESTION = 1
        private const val VIEW_TYPE_REPLY = 2
        private const val VIEW_TYPE_LIVE = 3
        private const val VIEW_TYPE_LOADING = 4
        private const val VIEW_TYPE_LOAD_MORE = 5
        private const val VIEW_TYPE_USER_MESSAGE = 6
        private const val VIEW_TYPE_ACTION = 7
    }
}
