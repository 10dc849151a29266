/*
 * Draws a chat bubble background from a BubbleStyle, using its incoming drawable when isMirrored
 * is true and its outgoing one otherwise. Skin and mirroring come from XML attributes, and
 * applyBubble can swap the skin at run time and set its opacity.
 */
package com.prirazo.john.ui.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import app.bubble.BubbleStyle
import com.prirazo.john.R
import com.bravonor.shape.widget.ShapeFrameLayout

class BubbleFrameLayout: ShapeFrameLayout {

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Index 0 picks a skin: 0 to 5 map to Bubble1Style to Bubble6Style, and anything else maps
        // to the default. Index 1 sets mirroring, which is true when absent.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BubbleFrameLayout, 0, 0)
        isMirrored = ta.getBoolean(1, true)

        bubbleSkin = when (ta.getInt(0, -1)) {
            0 -> BubbleStyle.Bubble1Style
            1 -> BubbleStyle.Bubble2Style
            2 -> BubbleStyle.Bubble3Style
            3 -> BubbleStyle.Bubble4Style
            4 -> BubbleStyle.Bubble5Style
            5 -> BubbleStyle.Bubble6Style
            else -> BubbleStyle.BubbleDefaultStyle
        }
        // A non-null background also lets this ViewGroup run onDraw.
        background = ColorDrawable(Color.TRANSPARENT)
        ta.recycle()
    }

    var isMirrored = true // False draws the outgoing bubble
    var bubbleSkin: BubbleStyle = BubbleStyle.BubbleDefaultStyle

    fun applyBubble(bubble: BubbleStyle, transparency: Int) {
        bubbleSkin = bubble
        // transparency is a percent: 100 gives 255, 50 gives 127, and values outside 0 to 100 are
        // clamped, so 120 gives 255.
        val alpha = (transparency * 2.55f).toInt().coerceIn(0, 255)

        if (isMirrored) bubble.getIncomingDrawable().alpha = alpha
        else bubble.getOutgoingDrawable().alpha = alpha

        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Let the bubble draw outside the bounds of its parent and grandparent.
        (parent as? ViewGroup)?.let {
            it.clipChildren = false
            it.clipToPadding = false

            (it.parent as? ViewGroup)?.let { grandParent ->
                grandParent.clipChildren = false
                grandParent.clipToPadding = false
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = if (isMirrored) bubbleSkin.getIncomingDrawable() else bubbleSkin.getOutgoingDrawable()
        // Bounds are reset on every draw so the bubble follows size changes.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
    }
}
