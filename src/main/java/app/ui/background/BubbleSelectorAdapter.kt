/*
 * Lists a fixed set of seven bubble styles and tracks which row the user has tapped. Each style is
 * compared with the one stored in AppPrefs to label it current, locked, free, purchased or priced.
 * Tapping a row moves the selection, reports the style through onSelect and rebinds every row, so
 * only the tapped row shows the buy or save button, which forwards to onPurchaseClick.
 * getSelectedBubble reads the same index.
 */
package app.ui.background

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.base.ui.BaseListAdapter
import app.base.ui.setItems
import app.bubble.BubbleStyle
import app.click.ClickListenerWrapper
import app.context.AppContext
import app.helper.AppPrefs
import com.prirazo.john.databinding.ItemBubbleSelectorBinding
import com.soleman.boylove.R

/**
 * List adapter for the bubble style selector.
 */
class BubbleSelectorAdapter(
    private val context: Context,
) : BaseListAdapter<BubbleStyle, ItemBubbleSelectorBinding>(null) {

    private var selectedIndex = 0

    var onSelect: (BubbleStyle) -> Unit = NoopBubbleSelectCallback

    var onPurchaseClick: ((BubbleStyle) -> Unit)? = null

    init {
        setItems(
            listOf(
                BubbleStyle.BubbleDefaultStyle,
                BubbleStyle.Bubble1Style,
                BubbleStyle.Bubble2Style,
                BubbleStyle.Bubble3Style,
                BubbleStyle.Bubble4Style,
                BubbleStyle.Bubble5Style,
                BubbleStyle.Bubble6Style,
            )
        )
        val currentStyle = AppPrefs.bubbleStyle
        // If AppPrefs.bubbleStyle is not among the seven, this gives -1, so no row starts selected
        // and getSelectedBubble falls back to the stored style.
        selectedIndex = items.indexOfFirst { it == currentStyle }
    }

    override fun bindItem(
        holder: BindingViewHolder,
        item: BubbleStyle?,
        binding: ItemBubbleSelectorBinding,
        position: Int,
    ) {
        val style = item ?: return
        val params = binding.rootLayout.layoutParams as FrameLayout.LayoutParams
        // Each card is 35% of the screen width; for example, a 1080 px wide screen gives 378 px.
        val itemWidth = (AppContext.appContext.resources.displayMetrics.widthPixels * 0.35f).toInt()
        params.width = itemWidth
        binding.rootLayout.layoutParams = params

        val isCustomStyle = style.incoming
        val currentBubble = style == AppPrefs.bubbleStyle
        binding.rootLayout.isSelected = position == selectedIndex
        binding.state.isSelected = currentBubble
        // Reset to visible on every bind because a recycled view may have been made invisible by
        // the style.selected branch below.
        binding.state.isVisible = true

        val stateDrawable = if (!currentBubble) {
            context.getDrawable(R.drawable.bubble_lock)?.also {
                // setCompoundDrawables draws nothing unless bounds are already set, so they are
                // set to the drawable's intrinsic size.
                it.setBounds(Rect(0, 0, it.intrinsicWidth, it.intrinsicHeight))
            }
        } else {
            null
        }
        binding.state.setCompoundDrawables(stateDrawable, null, null, null)

        binding.roleBubble.applyBubble(style, 100)
        binding.userBubble.applyBubble(style, 100)

        when {
            currentBubble -> binding.state.text = context.getString(R.string.current)
            style.selected -> binding.state.isInvisible = true
            else -> binding.state.text = context.getString(R.string.locked)
        }

        // Only the selected row shows the action button; every other row shows a price label
        // instead.
        if (position == selectedIndex) {
            binding.buyOrSave.isVisible = true
            binding.price.isGone = true
            binding.buyOrSave.text = context.getString(
                if (isCustomStyle || style.selected) R.string.save else R.string.buy
            )
        } else {
            binding.buyOrSave.isInvisible = true
            binding.price.isVisible = true
            binding.price.text = when {
                isCustomStyle -> context.getString(R.string.free)
                style.selected -> context.getString(R.string.purchased)
                else -> "${style.getMaxLength()} Gems"
            }
        }

        binding.rootLayout.setOnClickListener(ClickListenerWrapper {
            // This is the position captured at bind time; the full rebind then redraws both the
            // old and the new selected rows.
            selectedIndex = position
            onSelect(style)
            notifyDataSetChanged()
        })

        binding.buyOrSave.setOnClickListener(ClickListenerWrapper {
            onPurchaseClick?.invoke(style)
        })
    }

    fun getSelectedBubble(): BubbleStyle {
        // An index of -1 or one out of range returns the stored style instead of throwing.
        return items.getOrElse(selectedIndex) { AppPrefs.bubbleStyle }
    }

    private object NoopBubbleSelectCallback : (BubbleStyle) -> Unit {
        override fun invoke(style: BubbleStyle) = Unit
    }
}
