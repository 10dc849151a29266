/*
 * Binds chat list rows: avatar, name, unread badge, last message and a time label, and opens
 * ChatScreen on tap. Every view holder it inflates gets one swipe action, built from a single
 * lazily created SwipeButtonConfig, so all rows share the same delete icon, color and paint. Rows
 * with cpFlag 1 get a frame, a background image and a fixed message instead of the last reply.
 */
package app.home

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseLoadAdapter
import app.context.AppContext
import com.prirazo.john.ui.chat.ConversationActivity
import app.image.loadImage
import app.swipe.SwipeButtonConfig
import app.swipe.SwipeItemViewHolder
import app.click.bindClick
import com.prirazo.john.bean.ChatListBean
import com.prirazo.john.databinding.AdapterChatListBinding
import com.soleman.boylove.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class ChatListAdapter :
    BaseLoadAdapter<ChatListBean, AdapterChatListBinding>(object :
        DiffUtil.ItemCallback<ChatListBean>() {
        /**
         * Both checks return false, so DiffUtil treats every old and new row as different and
         * rebinds all of them on each list update.
         */
        override fun areItemsTheSame(oldItem: ChatListBean, newItem: ChatListBean): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: ChatListBean, newItem: ChatListBean): Boolean {
            return false
        }

    }) {
    // 侧滑删除配置
    private val swipeHelper by lazy {
        // Built once on the first inflate and shared by every row's swipe action. The icon is
        // mutated so changes to it do not reach other drawables loaded from the same resource.
        SwipeButtonConfig().apply {
            // 设置删除图标
            val deleteIcon = ContextCompat.getDrawable(AppContext.appContext, R.drawable.chat_remove)
            icon = deleteIcon?.mutate()
            // 设置删除按钮颜色
            color = Color.parseColor("#FFFF364C")
            // 设置删除图标大小
            val size = (18 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            iconSize = size

            interpolator = AccelerateInterpolator()
            style = 2

            paint = Paint().apply {
                isAntiAlias = true
                typeface = null
                textSize = 0.toFloat()
                fontMetrics
            }

            // Icon width and height come from the drawable's intrinsic size, not from iconSize;
            // with no drawable they are left unset here.
            icon?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                iconWidth = it.intrinsicWidth
                iconHeight = it.intrinsicHeight
            }
        }
    }

    override fun bindItem(
        holder: BindingViewHolder<AdapterChatListBinding>,
        item: ChatListBean?,
        binding: AdapterChatListBinding,
        position: Int
    ) {
        val time = binding.tvTime
        val count = binding.tvCount
        // A null item returns before touching any view, so a recycled row keeps whatever it showed
        // before.
        if (item == null) return
        val isTopChat = item.isCp == 1
        val unreadNum = item.unreadNum
        binding.ivAvatar.loadImage(
            item.avatar.get("url")?.substringBefore("?"),
            R.drawable.default_avatar
        )
        binding.flCp.isVisible = item.isCp == 1
        count.isVisible = unreadNum > 0
        // The badge caps at 99+, so 150 shows 99+ and 7 shows 7; both forms end with a space.
        count.text = if (unreadNum > 99) "99+ " else "$unreadNum "
        binding.tvContent.text = item.name
        binding.tvMessage.text = if (isTopChat) {
            ContextCompat.getString(binding.tvMessage.context, R.string.cp_message)
        } else {
            item.lastReply
        }
        binding.ivBg.isVisible = item.isCp == 1

        val lastReplyTime = item.lastReplyTimeInt
        // The timestamp is in seconds, hence the times 1000. Shifting it forward one day and
        // testing isToday again catches yesterday: 23:10 yesterday plus 24 h lands today, so it
        // shows the yesterday label plus 23:10. Anything older shows the full date and time.
        if (lastReplyTime > 0) {
            val millisecond = lastReplyTime * 1000L
            val isToday = DateUtils.isToday(millisecond)
            val isYesterday = DateUtils.isToday(millisecond + DateUtils.DAY_IN_MILLIS)
            time.text = when {
                isToday -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(millisecond)
                isYesterday -> "${AppContext.appContext.getString(R.string.yesterday)} ${
                    SimpleDateFormat(
                        "HH:mm",
                        Locale.getDefault()
                    ).format(millisecond)
                }"

                else -> SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(
                    millisecond
                )
            }
        } else {
            // A zero or negative timestamp falls back to the bean's uTime string as given.
            time.text = item.uTime
        }
        binding.root.bindClick {
            // The click is rebound on every bind, so a recycled row always opens the chat of the
            // item bound to it last.
            ConversationActivity.ConversationLauncher.launch(item.id, "")
        }
    }


    // The view type is ignored; every row is created through inflateViewHolder.
    public override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): BindingViewHolder<AdapterChatListBinding> {
        return inflateViewHolder(viewGroup)
    }

    override fun inflateViewHolder(parent: ViewGroup): BindingViewHolder<AdapterChatListBinding> {
        val viewHolder =
            AdapterChatListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { ChatViewHolder(it) }
        // 添加侧滑删除按钮
        viewHolder.swipeActions.add(
            SwipeItemViewHolder.SwipeAction(
                swipeHelper,
                viewHolder.swipeActionListener,
            )
        )
        return viewHolder
    }

    class ChatViewHolder(binding: AdapterChatListBinding) :
        SwipeItemViewHolder<AdapterChatListBinding>(binding)
}
