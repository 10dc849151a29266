/*
 * Binds message-center rows in a paged list. Each row shows the title, time and an unread dot,
 * plus content whose bracketed http or https URLs become purple, non-underlined spans. Tapping a
 * row opens MsgDetailActivity with that message. Every view holder is created as a swipeable
 * holder. Each holder carries a delete action, and all of them share one lazily built button
 * configuration.
 */
package com.prirazo.john.ui.mine

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseLoadAdapter
import app.click.ClickListenerWrapper
import app.context.AppContext
import app.swipe.SwipeButtonConfig
import app.swipe.SwipeItemViewHolder
import com.prirazo.john.bean.MsgCenter
import com.prirazo.john.databinding.ItemMsgCenterBinding
import com.soleman.boylove.R

class MsgCenterAdapter(private val activity: MsgCenterActivity, diff: MsgCenterDiffCallback) :
    BaseLoadAdapter<MsgCenter, ItemMsgCenterBinding>(diff) {

    // Delete button revealed when an item is swiped
    private val indicatorConfig by lazy {
        val drawable = ContextCompat.getDrawable(AppContext.appContext, R.drawable.chat_remove)
        val interpolator = AccelerateInterpolator()
        // mutate gives this drawable its own state, so setting its bounds does not change other
        // users of the same resource.
        val icon = drawable?.mutate()
        // Converts 18 dp to pixels, rounded to nearest. At density 2.0 this is 36 + 0.5, truncated
        // to 36.
        val width = (18 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val color = Color.parseColor("#FFFF364C")
        val config = SwipeButtonConfig()
        config.icon = icon
        config.color = color
        config.iconSize = width
        config.interpolator = interpolator
        config.style = 2
        val paint = Paint()
        config.paint = paint
        paint.isAntiAlias = true
        paint.typeface = null
        paint.textSize = 0f
        paint.getFontMetrics()
        if (icon != null) {
            // Bounds at the intrinsic size make the icon draw at its natural dimensions, and those
            // dimensions are copied into the configuration.
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            config.iconWidth = icon.intrinsicWidth
            config.iconHeight = icon.intrinsicHeight
        }
        config
    }

    override fun bindItem(
        holder: BindingViewHolder<ItemMsgCenterBinding>,
        item: MsgCenter?,
        binding: ItemMsgCenterBinding,
        position: Int
    ) {
        val msg = item ?: return

        businessCommonTask(msg, binding)
    }

    override fun inflateViewHolder(parent: ViewGroup): BindingViewHolder<ItemMsgCenterBinding> {
        val binding = ItemMsgCenterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder: SwipeItemViewHolder<ItemMsgCenterBinding> = MsgCenterActivity.MsgCenterItemHolder(binding)
        val config = indicatorConfig
        // Each new holder gets one delete action that uses the shared configuration and the
        // holder's own swipe listener.
        holder.swipeActions.add(SwipeItemViewHolder.SwipeAction(config, holder.swipeActionListener))
        return holder
    }

    private fun businessCommonTask(msg: MsgCenter, binding: ItemMsgCenterBinding) {
        binding.tvTitle.text = msg.title
        binding.tvTime.text = msg.time
        // Status 0 shows the unread dot; any other status hides it.
        binding.vUnread.visibility = if (msg.status == 0) View.VISIBLE else View.GONE
        // Turn "[http://...]" into HTML links, then restyle them as non-underlined spans
        val html = Html.fromHtml(
            Regex("\\[(https?://[\\w\\-._~:/?#@!\$&'()*+,;=%]+)]")
                .replace(
                    msg.content,
                    BracketLinkFormatter
                ),
            Html.FROM_HTML_MODE_LEGACY
        )

        // SpannableString copies the spans from the parsed HTML into a mutable copy, so they can
        // be swapped in place.
        val builder = SpannableString(html)

        val urlSpans = builder.getSpans(0, builder.length, URLSpan::class.java)
        // Swaps each URLSpan for a LinkSpan over the same range. Links keep the purple,
        // non-underlined look, but tapping them does nothing.
        for (span in urlSpans) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            builder.removeSpan(span)
            builder.setSpan(LinkSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvContent.text = builder
        // The whole row, not the links, opens the detail screen. The message is passed in the
        // bundle under "detail".
        binding.root.setOnClickListener(ClickListenerWrapper {
            Intent(activity, MsgDetailActivity::class.java).apply {
                putExtras(
                    bundleOf("detail" to msg)
                )
                activity.startActivity(this)
            }
        })
    }

    /**
     * Routes every view type through inflateViewHolder, so every row gets the swipeable holder
     * with its delete action.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemMsgCenterBinding> {
        return inflateViewHolder(parent)
    }
}
